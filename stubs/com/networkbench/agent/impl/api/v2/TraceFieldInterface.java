/*
 * Stand-in for the NetworkBench (Tingyun) APM SDK's trace marker interface
 * (com.networkbench.agent.impl.api.v2.TraceFieldInterface), an outside library that cannot be
 * had. The project only implements it, so it has no members.
 */
package com.networkbench.agent.impl.api.v2;

public interface TraceFieldInterface {
}
