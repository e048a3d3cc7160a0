/*
 * Part of the stand-in for the app's servers (see StandInServer): reads requests and writes
 * replies in the layout of the app's own protocol coders.
 */
package com.fennovik.standin;

import com.fennovik.common.protocol.coder.RequestCoder;
import com.fennovik.common.protocol.coder.ResponseDecoder;

import java.io.ByteArrayOutputStream;
import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * The app's own protocol classes, seen from the server side (part of the stand-in server, see
 * StandInServer).
 * <p>
 * A request body is laid out as the protocol coder's encode() writes it, a reply body as its
 * decode() reads it. Rather than a table of layouts, the stand-in asks the coders themselves:
 * <ul>
 * <li>a request is read by encoding a protocol object whose request fields are filled one by one:
 * the field whose change moves the first not yet read byte is the field there, and its value is
 * read from the request;</li>
 * <li>a reply is written token by token: before each token the coder's decode() is run on what is
 * written so far plus a probe (a byte 3 and zeros); the reply field that receives it is the next
 * read, trial tokens then tell its kind (number of 1, 2, 4 or 8 bytes, GBK or UTF-8 string, fixed
 * width string), and the value of that field (from the reply's rows, by its name) is written. A
 * number that sizes the reply arrays is a row count and gets the size of the next row list; a
 * value read into no field is skipped with zeros.</li>
 * </ul>
 * The classes are loaded apart from the app's (own class loader), so running decode() here does
 * not touch the app's static state (user id, server config) when both run in one process.
 */
final class ProtocolMirror {
	static final Charset GBK = Charset.forName("GBK");
	/** 探测用的标记字符（数据中不出现） */
	private static final String MARK = "\u5f41";
	private static final String PREFIX = "com.fennovik.common.protocol.";

	/**
	 * Some coders print while decoding; the many trial decodes of one reply would flood the
	 * console, so System.out drops what a thread writes while it runs a trial decode.
	 */
	private static final ThreadLocal<Boolean> QUIET = ThreadLocal.withInitial(() -> false);
	static {
		final PrintStream out = System.out;
		System.setOut(new PrintStream(new FilterOutputStream(out) {
			@Override
			public void write(int b) throws IOException {
				if (!QUIET.get()) {
					out.write(b);
				}
			}

			@Override
			public void write(byte[] b, int off, int len) throws IOException {
				if (!QUIET.get()) {
					out.write(b, off, len);
				}
			}
		}, true));
	}

	private final ClassLoader loader;
	private final Method encodeMethod;
	private final Method decodeMethod;
	private final Map<Integer, Proto> byCommand = new HashMap<>();

	/** 一个协议（构造参数带开关的协议按开关取值各算一个） */
	static final class Proto {
		final Class<?> type;
		final String name;
		/** 构造函数的开关参数；无此参数时为 null */
		final Boolean flag;

		Proto(Class<?> type, String name, Boolean flag) {
			this.type = type;
			this.name = name;
			this.flag = flag;
		}
	}

	/**
	 * @param protocolNames names under com.fennovik.common.protocol without the "Protocol"
	 *        suffix, e.g. "jy.JYWTQR"
	 */
	ProtocolMirror(Collection<String> protocolNames) throws ReflectiveOperationException {
		loader = isolatedLoader();
		Class<?> base = loader.loadClass(PREFIX + "AProtocol");
		Class<?> coder = loader.loadClass(PREFIX + "AProtocolCoder");
		encodeMethod = coder.getMethod("encodeProtocol", base);
		decodeMethod = coder.getMethod("decodeProtocol", base, byte[].class, int.class);
		Method main = base.getMethod("getMainCmd");
		Method sub = base.getMethod("getSubCmd");
		for (String name : protocolNames) {
			Class<?> c = loader.loadClass(PREFIX + name + "Protocol");
			boolean switched = false;
			try {
				c.getConstructor(String.class, int.class);
			} catch (NoSuchMethodException e) {
				switched = true;
			}
			for (Boolean flag : switched ? new Boolean[] { false, true } : new Boolean[] { null }) {
				Proto pr = new Proto(c, name, flag);
				Object p = newProtocol(pr, 0);
				Proto old = byCommand.put(command((Short) main.invoke(p), (Short) sub.invoke(p)), pr);
				if (old != null) {
					throw new IllegalStateException(name + " has the command of " + old.name);
				}
			}
		}
	}

	static int command(int main, int sub) {
		return ((main & 0xffff) << 16) | (sub & 0xffff);
	}

	/** 功能号对应的协议；不在表中时为 null */
	Proto find(int main, int sub) {
		return byCommand.get(command(main, sub));
	}

	/**
	 * Loads com.fennovik.* (but this package) from the same class path root in a loader of its
	 * own; other classes (Android, org.json) come from the parent.
	 */
	private static ClassLoader isolatedLoader() {
		ClassLoader parent = ProtocolMirror.class.getClassLoader();
		String res = PREFIX.replace('.', '/') + "AProtocol.class";
		URL url = parent.getResource(res);
		if (url == null) {
			return parent;
		}
		String s = url.toString();
		s = s.substring(0, s.length() - res.length());
		if (s.startsWith("jar:")) {
			s = s.substring(4, s.length() - 2);
		}
		try {
			return new URLClassLoader(new URL[] { new URL(s) }, parent) {
				@Override
				protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
					if (!name.startsWith("com.fennovik.") || name.startsWith("com.fennovik.standin.")) {
						return super.loadClass(name, resolve);
					}
					synchronized (getClassLoadingLock(name)) {
						Class<?> c = findLoadedClass(name);
						if (c == null) {
							try {
								c = findClass(name);
							} catch (ClassNotFoundException e) {
								return super.loadClass(name, resolve);
							}
						}
						return c;
					}
				}
			};
		} catch (java.net.MalformedURLException e) {
			return parent;
		}
	}

	/**
	 * New protocol object; for a protocol whose constructor takes a switch, the class's static
	 * boolean switches (read by its coder) are set to the same value.
	 */
	private Object newProtocol(Proto pr, int version) {
		try {
			if (pr.flag == null) {
				return pr.type.getConstructor(String.class, int.class).newInstance("standin", version);
			}
			for (Field f : pr.type.getFields()) {
				if (Modifier.isStatic(f.getModifiers()) && !Modifier.isFinal(f.getModifiers()) && f.getType() == boolean.class) {
					f.set(null, pr.flag);
				}
			}
			return pr.type.getConstructor(String.class, int.class, boolean.class).newInstance("standin", version, pr.flag);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(pr.name, e);
		}
	}

	private byte[] encode(Object p) {
		try {
			return (byte[]) encodeMethod.invoke(null, p);
		} catch (InvocationTargetException e) {
			return null; // 这组取值下编码不成（如计数与数组不符）
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
	}

	/** 以 data 为应答解码；complete[0] 表示 decode 读完未出错 */
	private Object decode(Proto c, int version, byte[] data, boolean[] complete) {
		Object p = newProtocol(c, version);
		QUIET.set(true);
		try {
			decodeMethod.invoke(null, p, data, version);
			complete[0] = true;
		} catch (InvocationTargetException e) {
			complete[0] = false;
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		} finally {
			QUIET.set(false);
		}
		return p;
	}

	/** 字段名去掉 req_/rep_/resp_ 前缀、_s 后缀与小写类型前缀后大写：resp_sZQDM_s、resp_zqdm_s 都为 ZQDM */
	static String norm(String field) {
		String n = field.replaceFirst("^(req|rep|resp)_", "").replaceFirst("_s$", "");
		n = n.replaceFirst("^[a-z]+(?=[A-Z])", "");
		return n.toUpperCase(Locale.ROOT);
	}

	private static List<Field> fields(Class<?> c, boolean request) {
		List<Field> list = new ArrayList<>();
		for (Field f : c.getFields()) {
			// 请求字段以 req_ 开头；JYKKYXJSETProtocol 的几个请求字段以 rep_ 开头
			if (!Modifier.isStatic(f.getModifiers()) && f.getName().matches("re[qp]_.*") == request) {
				list.add(f);
			}
		}
		return list;
	}

	// ------------------------------------------------------------------ requests

	/** 请求中的一个取值位置：字段，或数组字段的一个元素（index >= 0） */
	private static final class Slot {
		final Field field;
		final int index;

		Slot(Field field, int index) {
			this.field = field;
			this.index = index;
		}

		Class<?> type() {
			Class<?> t = field.getType();
			return index >= 0 ? t.getComponentType() : t;
		}

		boolean wholeArray() {
			return index < 0 && field.getType().isArray() && field.getType() != byte[].class;
		}

		Object get(Object p) throws IllegalAccessException {
			Object v = field.get(p);
			return index < 0 ? v : Array.get(v, index);
		}

		void set(Object p, Object v) throws IllegalAccessException {
			if (index < 0) {
				field.set(p, v);
			} else {
				Array.set(field.get(p), index, v);
			}
		}
	}

	/** 请求字段的初值（尚未读出时）：空串、0、null */
	private static Object blank(Class<?> t) {
		if (t == String.class) {
			return "";
		}
		return numeric(t) ? convert(0L, t) : null;
	}

	private static Class<?> unbox(Class<?> t) {
		return t == Short.class ? short.class : t == Integer.class ? int.class : t == Long.class ? long.class
				: t == Byte.class ? byte.class : t == Boolean.class ? boolean.class : t;
	}

	private static boolean numeric(Class<?> t) {
		return unbox(t).isPrimitive();
	}

	/** 试探值：标记串、1、16 字节缓冲区、含一个标记串的数组 */
	private static Object trial(Slot s) {
		Class<?> t = s.type();
		if (t == String.class) {
			return MARK;
		}
		if (t == byte[].class) {
			byte[] b = new byte[16];
			Arrays.fill(b, (byte) 0x5a);
			return b;
		}
		if (s.wholeArray()) {
			Object a = Array.newInstance(t.getComponentType(), 1);
			Array.set(a, 0, t.getComponentType() == String.class ? MARK : convert(1L, t.getComponentType()));
			return a;
		}
		return convert(1L, t);
	}

	private static Object convert(long v, Class<?> type) {
		Class<?> t = unbox(type);
		if (t == byte.class) {
			return (byte) v;
		}
		if (t == short.class) {
			return (short) v;
		}
		if (t == int.class) {
			return (int) v;
		}
		if (t == long.class) {
			return v;
		}
		if (t == boolean.class) {
			return v != 0;
		}
		return v;
	}

	private static int width(Class<?> type) {
		Class<?> t = unbox(type);
		return t == byte.class ? 1 : t == short.class ? 2 : t == long.class ? 8 : 4;
	}

	private static int firstDiff(byte[] a, byte[] b) {
		int n = Math.min(a.length, b.length);
		for (int i = 0; i < n; i++) {
			if (a[i] != b[i]) {
				return i;
			}
		}
		return a.length == b.length ? -1 : n;
	}

	/**
	 * Reads a request body: request field name (as norm() gives it) to value (String, Long, or a
	 * List of them for arrays). Fields the body does not carry are absent.
	 */
	synchronized Map<String, Object> readRequest(Proto c, int version, byte[] body) throws IllegalAccessException {
		Object p = newProtocol(c, version);
		List<Slot> open = new ArrayList<>();
		for (Field f : fields(c.type, true)) {
			Class<?> t = f.getType().isArray() && f.getType() != byte[].class ? f.getType().getComponentType() : f.getType();
			if (t == String.class || numeric(t) || t == byte[].class) {
				f.set(p, blank(f.getType()));
				open.add(new Slot(f, -1));
			}
		}
		Set<Field> touched = new HashSet<>();
		Map<String, Object> out = new LinkedHashMap<>();
		int pos = 0;
		while (pos < body.length) {
			byte[] base = encode(p);
			if (base == null || pos >= base.length) {
				break;
			}
			Slot hit = null;
			byte[] probe = null;
			for (Slot s : open) {
				// 计数字段试探时，未读的数组先给元素，免得编码按计数取空数组出错
				boolean count = s.index < 0 && numeric(s.type());
				List<Slot> filled = count ? fillArrays(p, open) : new ArrayList<Slot>();
				byte[] b = count ? encode(p) : base;
				Object old = s.get(p);
				s.set(p, trial(s));
				byte[] t = encode(p);
				s.set(p, old);
				for (Slot a : filled) {
					a.set(p, null);
				}
				if (b != null && t != null && firstDiff(b, t) == pos) {
					hit = s;
					probe = t;
					break;
				}
			}
			if (hit == null) {
				break;
			}
			open.remove(hit);
			touched.add(hit.field);
			Class<?> t = hit.wholeArray() ? hit.type().getComponentType() : hit.type();
			String key = norm(hit.field.getName());
			Object v;
			if (t == String.class) {
				int n = hit.wholeArray() ? -1 : fixedLength(p, hit, pos, probe);
				if (n >= 0) {
					v = new ResponseDecoder(Arrays.copyOfRange(body, pos, pos + n)).getString(n);
					pos += n;
				} else {
					boolean utf8 = le(probe, pos, 4) == MARK.getBytes(StandardCharsets.UTF_8).length;
					int len = (int) le(body, pos, 4);
					ResponseDecoder d = new ResponseDecoder(Arrays.copyOfRange(body, pos, pos + 4 + len));
					v = utf8 ? d.getUnicodeString() : d.getString();
					pos += 4 + len;
				}
			} else if (t == byte[].class) {
				hit.set(p, Arrays.copyOfRange(body, pos, pos + 16));
				pos += 16;
				continue;
			} else {
				int w = width(t);
				long n = le(body, pos, w);
				v = w == 8 ? n : (n << (64 - 8 * w)) >> (64 - 8 * w);
				pos += w;
			}
			if (hit.wholeArray()) {
				// 按数组长度写出的数组：计数为 0（数组为空）时编码写一个空串
				boolean none = "".equals(v);
				Object a = Array.newInstance(t, none ? 0 : 1);
				if (!none) {
					Array.set(a, 0, t == String.class ? v : convert((Long) v, t));
				}
				hit.set(p, none ? null : a);
				out.put(key, none ? new ArrayList<Object>() : new ArrayList<Object>(Arrays.asList(v)));
				continue;
			}
			hit.set(p, t == String.class ? v : convert((Long) v, t));
			put(out, key, hit, v);
			if (hit.index < 0 && t != String.class) {
				sizeArrays(p, open, touched, (int) Math.max(0, (Long) v));
			}
		}
		return out;
	}

	private static void put(Map<String, Object> out, String key, Slot s, Object v) {
		if (s.index < 0) {
			out.put(key, v);
			return;
		}
		@SuppressWarnings("unchecked")
		List<Object> list = (List<Object>) out.get(key);
		if (list == null) {
			out.put(key, list = new ArrayList<>());
		}
		list.add(v);
	}

	private static List<Slot> fillArrays(Object p, List<Slot> open) throws IllegalAccessException {
		List<Slot> filled = new ArrayList<>();
		for (Slot s : open) {
			if (s.wholeArray() && s.get(p) == null) {
				s.set(p, newArray(s.type().getComponentType(), 64));
				filled.add(s);
			}
		}
		return filled;
	}

	private static Object newArray(Class<?> e, int n) {
		Object a = Array.newInstance(e, n);
		for (int i = 0; i < n; i++) {
			Array.set(a, i, blank(e));
		}
		return a;
	}

	/**
	 * After a number n is read, every array none of whose elements is read yet gets n elements
	 * (null for 0), and its elements become positions to read: the number may be its count.
	 */
	private static void sizeArrays(Object p, List<Slot> open, Set<Field> touched, int n) throws IllegalAccessException {
		Set<Field> arrays = new HashSet<>();
		for (Slot s : open) {
			if (s.field.getType().isArray() && s.field.getType() != byte[].class && !touched.contains(s.field)) {
				arrays.add(s.field);
			}
		}
		for (Field f : arrays) {
			for (java.util.Iterator<Slot> it = open.iterator(); it.hasNext();) {
				if (it.next().field == f) {
					it.remove();
				}
			}
			f.set(p, n > 0 ? newArray(f.getType().getComponentType(), n) : null);
			if (n == 0) {
				open.add(new Slot(f, -1));
			}
			for (int i = 0; i < n; i++) {
				open.add(new Slot(f, i));
			}
		}
	}

	/** 定长字符串的长度（标记串之前无长度前缀时）；带长度前缀时为 -1 */
	private int fixedLength(Object p, Slot s, int pos, byte[] probe) throws IllegalAccessException {
		long len = le(probe, pos, 4);
		if (len == MARK.getBytes(GBK).length || len == MARK.getBytes(StandardCharsets.UTF_8).length) {
			return -1;
		}
		Object old = s.get(p);
		int n = 0;
		for (int k = 1; k <= 256; k++) {
			char[] z = new char[k];
			Arrays.fill(z, 'Z');
			s.set(p, new String(z));
			byte[] t = encode(p);
			if (t == null || pos + k > t.length || t[pos + k - 1] != 'Z') {
				break;
			}
			n = k;
		}
		s.set(p, old);
		return n;
	}

	private static long le(byte[] b, int pos, int n) {
		long v = 0;
		for (int k = n - 1; k >= 0; k--) {
			v = (v << 8) | (pos + k < b.length ? b[pos + k] & 0xff : 0);
		}
		return v;
	}

	// ------------------------------------------------------------------ replies

	/** 应答中的一行：规范字段名（norm）到值；lists 为其下的行表，按应答中计数出现的次序取用 */
	static class Row extends LinkedHashMap<String, Object> {
		private static final long serialVersionUID = 1L;
		final List<List<Row>> lists = new ArrayList<>();
		private int nextList;

		Row with(String key, Object value) {
			put(key, value);
			return this;
		}

		Row list(List<Row> rows) {
			lists.add(rows);
			return this;
		}

		List<Row> nextList() {
			return nextList < lists.size() ? lists.get(nextList++) : new ArrayList<Row>();
		}
	}

	private enum Kind {
		GBK(4), UTF8(4), I64(8), I32(4), I16(2), I8(1), FIX_GBK(0), FIX_UTF8(0), SKIP(0);
		final int width;

		Kind(int width) {
			this.width = width;
		}


		boolean numeric() {
			return this == I64 || this == I32 || this == I16 || this == I8;
		}

		/** 试探串：数值的最高字节置 1，宽度读错时值对不上 */
		byte[] token(int v) {
			byte[] b;
			switch (this) {
			case GBK:
			case UTF8:
				byte[] m = MARK.getBytes(this == GBK ? ProtocolMirror.GBK : StandardCharsets.UTF_8);
				b = new byte[4 + m.length];
				b[0] = (byte) m.length;
				System.arraycopy(m, 0, b, 4, m.length);
				return b;
			case FIX_GBK:
				return MARK.getBytes(ProtocolMirror.GBK);
			case FIX_UTF8:
				return MARK.getBytes(StandardCharsets.UTF_8);
			default:
				b = new byte[width];
				b[0] = (byte) v;
				if (width > 1) {
					b[width / 2] = 1;
				}
				return b;
			}
		}

		long expected(int v) {
			return width == 1 ? v : v + (1L << (8 * (width / 2)));
		}
	}

	/** 应答中的一个读取位置：字段名与数组下标 */
	private static final class Loc {
		final String field;
		final int[] path;

		Loc(String field, int[] path) {
			this.field = field;
			this.path = path;
		}

		String key() {
			return field + Arrays.toString(path);
		}

		@Override
		public boolean equals(Object o) {
			return o instanceof Loc && key().equals(((Loc) o).key());
		}

		@Override
		public int hashCode() {
			return key().hashCode();
		}
	}

	private static final class Step {
		final Kind kind;
		final List<Loc> locs;
		int width;
		boolean count;

		Step(Kind kind, List<Loc> locs, int width) {
			this.kind = kind;
			this.locs = locs;
			this.width = width;
		}
	}

	/**
	 * Writes the reply body of protocol c for server command version `version`: head holds the
	 * single fields, head.lists the row lists (rows may hold lists of their own).
	 */
	synchronized byte[] writeReply(Proto c, int version, Row head) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		Set<String> seen = new HashSet<>();
		Map<String, List<Row>> lists = new HashMap<>();
		boolean[] complete = new boolean[1];
		for (;;) {
			byte[] prefix = out.toByteArray();
			decode(c, version, prefix, complete);
			if (complete[0]) {
				return prefix;
			}
			Step s = identify(c, version, prefix, seen, true);
			if (s == null) {
				throw new IllegalStateException("no layout for " + c.name + " at byte " + prefix.length);
			}
			for (Loc l : s.locs) {
				seen.add(l.key());
			}
			Loc loc = s.locs.get(0);
			Object value;
			if (s.count) {
				List<Row> rows = rowAt(head, lists, loc.path).nextList();
				lists.put(Arrays.toString(loc.path), rows);
				value = (long) Math.min(rows.size(), Short.MAX_VALUE);
			} else {
				Row row = rowAt(head, lists, loc.path);
				value = null;
				for (Loc l : s.locs) {
					value = row.get(norm(l.field));
					if (value != null) {
						break;
					}
				}
			}
			byte[] tok = token(s, value);
			out.write(tok, 0, tok.length);
		}
	}

	private static Row rowAt(Row head, Map<String, List<Row>> lists, int[] path) {
		if (path.length == 0) {
			return head;
		}
		List<Row> rows = lists.get(Arrays.toString(Arrays.copyOf(path, path.length - 1)));
		int i = path[path.length - 1];
		return rows != null && i < rows.size() ? rows.get(i) : new Row();
	}

	/**
	 * The next read after prefix: a single byte 3 followed by zeros lands 3 (a number), "\0\0\0"
	 * (a string of that length) or "\3" (a fixed-width string) in the field of that read only;
	 * then trial tokens tell the width of a number and the charset of a string.
	 */
	private Step identify(Proto c, int version, byte[] prefix, Set<String> seen, boolean allowSkip) {
		boolean[] complete = new boolean[1];
		for (int pad : new int[] { 4096, 1 << 18 }) {
			Object p = decode(c, version, join(prefix, new byte[] { 3 }, pad), complete);
			List<Loc> hits = find(p, (long) 3, seen);
			hits.addAll(find(p, "\0\0\0", seen));
			boolean fixed = false;
			if (hits.isEmpty()) {
				hits = find(p, "\3", seen);
				fixed = !hits.isEmpty();
			}
			if (hits.isEmpty()) {
				// 解码时去掉首尾空白的字符串字段
				p = decode(c, version, join(prefix, new byte[] { 3, 0, 0, 0, 'A', 'A', 'A' }, pad), complete);
				hits = find(p, "AAA", seen);
			}
			if (hits.isEmpty()) {
				continue;
			}
			Object v = value(p, hits.get(0));
			Kind[] kinds = v instanceof String ? fixed ? new Kind[] { Kind.FIX_GBK, Kind.FIX_UTF8 }
					: new Kind[] { Kind.GBK, Kind.UTF8 } : new Kind[] { Kind.I64, Kind.I32, Kind.I16, Kind.I8 };
			for (Kind k : kinds) {
				Object want = k.numeric() ? (Object) k.expected(3) : MARK;
				List<Loc> at = find(decode(c, version, join(prefix, k.token(3), pad), complete), want, seen);
				at.retainAll(hits);
				if (at.isEmpty()) {
					continue;
				}
				Step s = new Step(k, at, k.width);
				if (k.numeric()) {
					Object p5 = decode(c, version, join(prefix, k.token(5), pad), complete);
					s.count = resized(decode(c, version, join(prefix, k.token(3), pad), complete), p5, k.expected(3),
							k.expected(5));
				} else if (fixed) {
					s.width = fixedWidth(c, version, prefix, k, at.get(0));
				}
				return s;
			}
			return new Step(kinds[0], hits, kinds[0].width);
		}
		if (allowSkip) {
			// 读了不存入字段的值（如跳过的保留字段）：按其后能否接着排下去定宽度
			for (int w : new int[] { 4, 2, 1, 8 }) {
				byte[] next = join(prefix, new byte[0], w);
				decode(c, version, next, complete);
				if (complete[0] || identify(c, version, next, seen, false) != null) {
					return new Step(Kind.SKIP, Arrays.asList(new Loc("", new int[0])), w);
				}
			}
		}
		return null;
	}

	private static Object value(Object p, Loc l) {
		try {
			Object v = p.getClass().getField(l.field).get(p);
			for (int i : l.path) {
				v = Array.get(v, i);
			}
			return v;
		} catch (ReflectiveOperationException e) {
			return null;
		}
	}

	private static byte[] join(byte[] prefix, byte[] token, int pad) {
		byte[] b = Arrays.copyOf(prefix, prefix.length + token.length + pad);
		System.arraycopy(token, 0, b, prefix.length, token.length);
		return b;
	}

	private int fixedWidth(Proto c, int version, byte[] prefix, Kind k, Loc loc) {
		boolean[] complete = new boolean[1];
		byte[] mark = k.token(0);
		for (int n = mark.length; n <= 256; n++) {
			byte[] tok = Arrays.copyOf(mark, n);
			Object p = decode(c, version, join(prefix, tok, 0), complete);
			for (Loc l : find(p, MARK, new HashSet<String>())) {
				if (l.key().equals(loc.key())) {
					return n;
				}
			}
		}
		return mark.length;
	}

	/** 取值为 want（字符串或整数）且尚未读过的位置 */
	private static List<Loc> find(Object p, Object want, Set<String> seen) {
		List<Loc> hits = new ArrayList<>();
		for (Field f : fields(p.getClass(), false)) {
			try {
				collect(f.getName(), f.get(p), new int[0], want, seen, hits);
			} catch (IllegalAccessException e) {
				// 跳过
			}
		}
		return hits;
	}

	private static void collect(String field, Object v, int[] path, Object want, Set<String> seen, List<Loc> hits) {
		if (v == null) {
			return;
		}
		if (v.getClass().isArray()) {
			int n = Math.min(Array.getLength(v), 4096);
			for (int i = 0; i < n; i++) {
				int[] sub = Arrays.copyOf(path, path.length + 1);
				sub[path.length] = i;
				collect(field, Array.get(v, i), sub, want, seen, hits);
			}
			return;
		}
		boolean match = want instanceof String ? want.equals(v)
				: v instanceof Number && !(v instanceof Float || v instanceof Double)
						&& ((Number) v).longValue() == (Long) want;
		Loc l = new Loc(field, path);
		if (match && !seen.contains(l.key())) {
			hits.add(l);
		}
	}

	/** 有数组的长度随试探值由 a 变为 b：该数值是行数 */
	private static boolean resized(Object p, Object q, long a, long b) {
		for (Field f : fields(p.getClass(), false)) {
			try {
				if (lengths(f.get(p), a) && lengths(f.get(q), b)) {
					return true;
				}
			} catch (IllegalAccessException e) {
				// 跳过
			}
		}
		return false;
	}

	private static boolean lengths(Object v, long n) {
		if (v == null || !v.getClass().isArray()) {
			return false;
		}
		if (Array.getLength(v) == n) {
			return true;
		}
		for (int i = 0; i < Math.min(Array.getLength(v), 64); i++) {
			if (lengths(Array.get(v, i), n)) {
				return true;
			}
		}
		return false;
	}

	private static byte[] token(Step s, Object value) {
		RequestCoder rc = new RequestCoder();
		switch (s.kind) {
		case GBK:
			rc.addString(text(value), false);
			break;
		case UTF8:
			rc.addString(text(value), true);
			break;
		case FIX_GBK:
			rc.addString(text(value), s.width);
			break;
		case FIX_UTF8:
			rc.addBuffer(Arrays.copyOf(text(value).getBytes(StandardCharsets.UTF_8), s.width));
			break;
		case I64:
			rc.addLong64(number(value, false));
			break;
		case I32:
			rc.addInt32((int) number(value, true));
			break;
		case I16:
			rc.addShort((short) number(value, false));
			break;
		case I8:
			rc.addByte((byte) number(value, false));
			break;
		default:
			rc.addBuffer(new byte[s.width]);
		}
		return rc.getData();
	}

	static String text(Object v) {
		if (v == null) {
			return "";
		}
		return v instanceof BigDecimal ? ((BigDecimal) v).toPlainString() : v.toString();
	}

	/** 数值；int 位置上的小数（行情价格等）按 KFloat 打包 */
	private static long number(Object v, boolean kfloat) {
		if (v == null) {
			return 0;
		}
		if (v instanceof Number && !(v instanceof BigDecimal)) {
			return ((Number) v).longValue();
		}
		BigDecimal d;
		try {
			d = v instanceof BigDecimal ? (BigDecimal) v : new BigDecimal(v.toString().trim());
		} catch (NumberFormatException e) {
			return 0;
		}
		if (kfloat && (v instanceof BigDecimal || d.scale() > 0)) {
			return kfloat(d);
		}
		return d.longValue();
	}

	/** KFloat 打包：(nValue << 5) | (nUnit << 3) | nDigit，数值过大时减小数位或升单位（万、亿） */
	static int kfloat(BigDecimal x) {
		if (x.signum() == 0) {
			return 2;
		}
		for (int unit = 0; unit < 3; unit++) {
			BigDecimal y = x.movePointLeft(4 * unit);
			for (int d = unit == 0 ? Math.max(0, Math.min(7, x.scale())) : 2; d >= 0; d--) {
				BigInteger v = y.setScale(d, RoundingMode.HALF_UP).unscaledValue();
				if (v.bitLength() < 27) {
					return (v.intValue() << 5) | (unit << 3) | d;
				}
			}
		}
		return 0;
	}
}
