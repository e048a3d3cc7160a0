package com.fennovik.commons.netformwork.coder;

import com.fennovik.commons.netformwork.ANetMsg;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * 消息与其编解码引擎的对应：编码请求时登记，解码应答时取出同一个引擎
 */
public class KCodeEngineMgr {
	private static final KCodeEngineMgr instance = new KCodeEngineMgr();
	/** 以消息为弱键，消息不再被引用时条目随之消失 */
	private final Map<ANetMsg, KCodeEngine> engines = Collections.synchronizedMap(new WeakHashMap<ANetMsg, KCodeEngine>());

	private KCodeEngineMgr() {
	}

	public static KCodeEngineMgr getInstance() {
		return instance;
	}

	public void put(ANetMsg msg, KCodeEngine engine) {
		engines.put(msg, engine);
	}

	/**
	 * 取消息的引擎；没有登记时新建一个
	 */
	public KCodeEngine get(ANetMsg msg) {
		KCodeEngine engine = engines.get(msg);
		return engine == null ? KCodeEngine.create() : engine;
	}
}
