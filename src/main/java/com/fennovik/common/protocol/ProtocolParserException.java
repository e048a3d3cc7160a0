/*
 * Unchecked exception thrown when a response body cannot be decoded, for example when
 * ResponseDecoder runs out of bytes.
 */
package com.fennovik.common.protocol;

/**
 * 应答报文无法按协议解析（如数据不足）<br>
 * 为非受检异常：有的编解码器的 decode 未声明 throws
 */
public class ProtocolParserException extends RuntimeException {
	private static final long serialVersionUID = 1L;

	public ProtocolParserException(String message) {
		super(message);
	}
}
