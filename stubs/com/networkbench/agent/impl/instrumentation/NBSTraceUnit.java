/*
 * Stand-in for the NetworkBench (Tingyun) APM SDK's method marker annotation
 * (com.networkbench.agent.impl.instrumentation.NBSTraceUnit), an outside library that cannot be
 * had.
 */
package com.networkbench.agent.impl.instrumentation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
public @interface NBSTraceUnit {
}
