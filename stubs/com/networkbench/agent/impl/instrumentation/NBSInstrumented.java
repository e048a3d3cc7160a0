/*
 * Stand-in for the NetworkBench (Tingyun) APM SDK's class marker annotation
 * (com.networkbench.agent.impl.instrumentation.NBSInstrumented), an outside library that cannot
 * be had.
 */
package com.networkbench.agent.impl.instrumentation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
public @interface NBSInstrumented {
}
