/*
 * Declares a class with no members; unlike its neighbours it does not extend AProtocol.
 */
package com.fennovik.common.protocol.jj;

public class KKXJBQSHTProtocol {

}
