/*
 * Performs arithmetic on KFloat by converting the operands to BigDecimal and computing exactly.
 * The result is written back with set, which rounds half up and only has to fit the full int
 * range, not the packed range. Division by zero leaves the target unchanged.
 */
package com.fennovik.common.protocol.util;

import java.math.BigDecimal;
import java.math.MathContext;

/**
 * KFloat 的运算，结果写入第一个参数<br>
 * 加减的结果取两数中较大的单位、该单位下较多的小数位；乘除的结果保持被乘（除）数的小数位与单位；均四舍五入
 */
public class KFloatUtils {

	public static int compare(KFloat a, KFloat b) {
		return KFloat.compare(a, b);
	}

	/**
	 * a = a + b
	 */
	public static void add(KFloat a, KFloat b) {
		setSum(a, a, b, a.toBigDecimal().add(b.toBigDecimal()));
	}

	/**
	 * a = a - b
	 */
	public static void sub(KFloat a, KFloat b) {
		setSum(a, a, b, a.toBigDecimal().subtract(b.toBigDecimal()));
	}

	/**
	 * result = a - b
	 */
	public static void sub(KFloat result, KFloat a, KFloat b) {
		setSum(result, a, b, a.toBigDecimal().subtract(b.toBigDecimal()));
	}

	/**
	 * a = a × n
	 */
	public static void mul(KFloat a, int n) {
		keep(a, a.toBigDecimal().multiply(BigDecimal.valueOf(n)));
	}

	/**
	 * a = a × b
	 */
	public static void mul(KFloat a, KFloat b) {
		keep(a, a.toBigDecimal().multiply(b.toBigDecimal()));
	}

	/**
	 * a = a ÷ n；n 为 0 时 a 不变
	 */
	public static void div(KFloat a, int n) {
		if (n != 0) {
			// DECIMAL64 bounds the quotient to 16 digits; without a MathContext a non-terminating
			// result such as 1 ÷ 3 would throw ArithmeticException.
			keep(a, a.toBigDecimal().divide(BigDecimal.valueOf(n), MathContext.DECIMAL64));
		}
	}

	/**
	 * a = a ÷ b；b 为 0 时 a 不变
	 */
	public static void div(KFloat a, KFloat b) {
		BigDecimal d = b.toBigDecimal();
		if (d.signum() != 0) {
			keep(a, a.toBigDecimal().divide(d, MathContext.DECIMAL64));
		}
	}

	/** 加减结果的表示：较大的单位，该单位下较多的小数位；无值的操作数不参与选择 */
	private static void setSum(KFloat result, KFloat a, KFloat b, BigDecimal value) {
		int unit;
		int digit;
		// Example: a = 12.34 (1234, digit 2, unit 0) plus b = 5万 (5, digit 0, unit 1) takes unit
		// 1, digit 0, so 50012.34 is stored as 5万.
		if (a.isEmpty() && b.isEmpty()) {
			result.init(0, 0, 0);
			return;
		} else if (a.isEmpty() || (!b.isEmpty() && b.nUnit > a.nUnit)) {
			unit = b.nUnit;
			digit = b.nDigit;
		} else if (b.isEmpty() || a.nUnit > b.nUnit) {
			unit = a.nUnit;
			digit = a.nDigit;
		} else {
			unit = a.nUnit;
			digit = Math.max(a.nDigit, b.nDigit);
		}
		result.set(value, digit, unit, Integer.MIN_VALUE, Integer.MAX_VALUE);
	}

	/** 保持 a 的小数位与单位 */
	private static void keep(KFloat a, BigDecimal value) {
		a.set(value, a.nDigit, a.nUnit, Integer.MIN_VALUE, Integer.MAX_VALUE);
	}
}
