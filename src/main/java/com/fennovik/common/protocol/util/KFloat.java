/*
 * Represents a decimal number as nValue × 10^(4·nUnit − nDigit), so each unit step is a factor of
 * 10^4. It packs into one int with nValue in the top 27 bits, nUnit in bits 3–4 and nDigit in bits
 * 0–2. init(int) unpacks and float2int packs. set rescales a BigDecimal into the fields, dropping
 * decimals before raising the unit until nValue fits a range. Comparisons and the KFloatUtils
 * arithmetic all work through toBigDecimal.
 */
package com.fennovik.common.protocol.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 定点数：值 = nValue / 10^nDigit × 单位（nUnit：0 为 1，1 为 万，2 为 亿）<br>
 * 行情应答中以一个 int 传送：(nValue &lt;&lt; 5) | (nUnit &lt;&lt; 3) | nDigit，nValue 为 27 位有符号数；
 * 该 int 为 0 表示无值，显示为 "---"
 */
public class KFloat {
	/**
	 * Indexed by nUnit; entry 3 can be reached because set may raise the unit to 3, and two packed
	 * bits hold 0 to 3.
	 */
	private static final String[] UNIT_NAMES = { "", "万", "亿", "万亿" };
	/** 打包后 nValue 的取值范围 */
	private static final int PACK_MAX = (1 << 26) - 1;
	private static final int PACK_MIN = -(1 << 26);

	public int nValue;
	public int nDigit;
	public int nUnit;

	public KFloat() {
	}

	/**
	 * 由打包的 int 构造
	 */
	public KFloat(int packed) {
		init(packed);
	}

	public KFloat(int nValue, int nDigit, int nUnit) {
		init(nValue, nDigit, nUnit);
	}

	/**
	 * 由打包的 int 取值
	 */
	public KFloat init(int packed) {
		// Arithmetic shift sign-extends, so a negative nValue comes back negative.
		nValue = packed >> 5;
		nUnit = (packed >> 3) & 3;
		nDigit = packed & 7;
		return this;
	}

	/**
	 * 由 float 取值，保留 3 位小数（数值过大时减少小数位或升单位）
	 */
	public KFloat init(float value) {
		set(new BigDecimal(Float.toString(value)), 3, 0, PACK_MIN, PACK_MAX);
		return this;
	}

	public KFloat init(int nValue, int nDigit, int nUnit) {
		this.nValue = nValue;
		this.nDigit = nDigit;
		this.nUnit = nUnit;
		return this;
	}

	/**
	 * 是否无值（nValue、nDigit、nUnit 全为 0）
	 */
	public boolean isEmpty() {
		return nValue == 0 && nDigit == 0 && nUnit == 0;
	}

	/**
	 * 打包为 int；nValue 超出 27 位时减少小数位或升单位
	 */
	public int float2int() {
		KFloat f = new KFloat(nValue, nDigit, nUnit);
		// Example: nValue 123456789, nDigit 3, nUnit 0 exceeds PACK_MAX, so set turns 123456.789
		// into nValue 12345679, nDigit 2. The work is done on a copy, so this object keeps its
		// fields.
		if (nValue > PACK_MAX || nValue < PACK_MIN || nDigit > 7) {
			f.set(toBigDecimal(), Math.min(nDigit, 7), nUnit, PACK_MIN, PACK_MAX);
		}
		return (f.nValue << 5) | ((f.nUnit & 3) << 3) | (f.nDigit & 7);
	}

	public float toFloat() {
		return toBigDecimal().floatValue();
	}

	public double toDouble() {
		return toBigDecimal().doubleValue();
	}

	public BigDecimal toBigDecimal() {
		// Example: nValue 12345, nDigit 2, nUnit 1 gives 12345 × 10^2 = 1234500.
		return BigDecimal.valueOf(nValue).scaleByPowerOfTen(4 * nUnit - nDigit);
	}

	/**
	 * this = a - b，返回 this
	 */
	public KFloat singleSub(KFloat a, KFloat b) {
		KFloatUtils.sub(this, a, b);
		return this;
	}

	/**
	 * 比较大小：小于、等于、大于分别为 -1、0、1
	 */
	public static int compare(KFloat a, KFloat b) {
		return a.toBigDecimal().compareTo(b.toBigDecimal());
	}

	/**
	 * 以双精度值比较大小：小于、等于、大于分别为 -1、0、1
	 */
	public static int compare4Double(KFloat a, KFloat b) {
		// Double.compare only promises a sign, so signum maps it onto -1, 0 or 1.
		return (int) Math.signum(Double.compare(a.toDouble(), b.toDouble()));
	}

	/**
	 * 取值 value，表示为 nDigit 位小数、单位 nUnit（四舍五入）；超出 [min, max] 时减少小数位，再升单位
	 */
	void set(BigDecimal value, int digit, int unit, int min, int max) {
		while (true) {
			// Example: 1000000000 at digit 0, unit 0 is above PACK_MAX, so the unit rises to 1 and
			// nValue becomes 100000.
			BigDecimal v = value.scaleByPowerOfTen(digit - 4 * unit).setScale(0, RoundingMode.HALF_UP);
			if ((v.compareTo(BigDecimal.valueOf(max)) <= 0 && v.compareTo(BigDecimal.valueOf(min)) >= 0) || unit >= 3) {
				nValue = v.intValue();
				nDigit = digit;
				nUnit = unit;
				return;
			}
			if (digit > 0) {
				digit--;
			} else {
				unit++;
			}
		}
	}

	/**
	 * 显示文本：数值（nDigit 位小数）加单位名；无值时为 "---"
	 */
	@Override
	public String toString() {
		return toString("");
	}

	/**
	 * 显示文本，后加 suffix（如 "%"）；无值时为 "---"
	 */
	public String toString(String suffix) {
		if (isEmpty()) {
			return "---";
		}
		String unitName = nUnit >= 0 && nUnit < UNIT_NAMES.length ? UNIT_NAMES[nUnit] : "";
		return BigDecimal.valueOf(nValue, Math.max(0, nDigit)).toPlainString() + unitName + (suffix == null ? "" : suffix);
	}
}
