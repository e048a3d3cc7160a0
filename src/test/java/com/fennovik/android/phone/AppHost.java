package com.fennovik.android.phone;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.TabActivity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TabHost;
import android.widget.TextView;

import com.fennovik.android.phone.activity.InitActivity;
import com.fennovik.android.phone.config.SysConfigs;
import com.fennovik.android.phone.utils.AuthServerInfoUtils;
import com.fennovik.common.android.base.data.SharedPreferenceUtils;
import com.fennovik.common.android.phone.ISubTabView;
import com.fennovik.standin.StandInServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTabHost;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.List;
import java.util.function.Predicate;

/**
 * The host's part, as Android does it, for the start runner and the job tests: it starts the stand-in
 * server, launches the manifest's launcher activity, creates each activity that the app starts (handing
 * results back to the one that asked), finishes the ones that the app finishes, creates and stops the services
 * that it starts and stops, runs the main looper, and
 * reads, clicks and draws the screen. It makes no decision of the app's own.
 */
public class AppHost {
	/**
	 * The stand-in server's port: the one that the app's resources name (R.array.defaultserveraddress), unless
	 * -Dstandin.port names another, or the test run's second JVM (-Dstandin.fork=2: 18701) needs its own; that
	 * port then goes into the app's own auth server setting.
	 */
	public static final int PORT = Integer.getInteger("standin.port", 18699 + Integer.getInteger("standin.fork", 1));
	/** The number of this device's SIM card, from which the carrier sends the texts that the app sends. */
	public static final String PHONE = "13700000003";
	private static StandInServer server;

	static {
		// A spinner tells its listener of a new selection when it lays out, with the selected item's view, as on a
		// device; Robolectric's default calls the listener at once with no view (the app's listeners use the view).
		System.setProperty("robolectric.useRealSpinnerSelection", "true");
	}

	private static class Entry {
		final ActivityController<? extends Activity> controller;
		final Intent intent;
		final int requestCode;
		/** A tab host's tab activities by tag, and the tag shown: the framework's LocalActivityManager part. */
		final Map<String, ActivityController<? extends Activity>> tabs = new HashMap<String, ActivityController<? extends Activity>>();
		String tab;

		Entry(ActivityController<? extends Activity> controller, Intent intent, int requestCode) {
			this.controller = controller;
			this.intent = intent;
			this.requestCode = requestCode;
		}

		Activity tabActivity() {
			return tab == null ? null : tabs.get(tab).get();
		}
	}

	private final Deque<Entry> stack = new ArrayDeque<Entry>();
	/** The looper's clock follows the wall clock, so the app's delays and timers run as on a device. */
	private long clock = System.nanoTime();
	/** The last intent that the app sent outside itself (a browser, dialer or market), or null. */
	private Intent outside;
	/** Any activity of the app: Robolectric keeps the started intents app-wide, but hands them out through one. */
	private Activity last;
	/** The services that the app started and has not stopped, by class name. */
	private final Map<String, ServiceController<? extends Service>> services = new LinkedHashMap<String, ServiceController<? extends Service>>();
	/** The number of the last start of a service. */
	private int startId;
	/** The class names of the services that the app ran. */
	private final java.util.Set<String> ran = new java.util.HashSet<String>();
	/** The app of the test before (in this sandbox): it ends when the next one starts. */
	private static AppHost current;
	/** The port of the stand-in server that the app logs in to. */
	private int port;

	/** Starts the stand-in server (once per run) and the app from its launcher activity, up to its first stop. */
	public static AppHost launch() {
		return launch(false, PORT);
	}

	/**
	 * A stand-in server of the test's own on a free port, with these settings of the seed's [broker] section (key,
	 * value, ...) changed, as a seed that sets them would; launch(returningUser, server) points the app at it. The
	 * one before stays up: an earlier app's push connection to it would otherwise reconnect without end.
	 */
	public static StandInServer server(String... settings) {
		StandInServer own;
		try {
			own = StandInServer.start(0);
		} catch (IOException e) {
			throw new java.io.UncheckedIOException(e);
		}
		for (int i = 0; i + 1 < settings.length; i += 2) {
			own.set(settings[i], settings[i + 1]);
		}
		return own;
	}

	/**
	 * Launches the app against the stand-in server (server()) for a user who has started it before (true: the
	 * first-run screens are behind him) or a new one, up to its first stop.
	 */
	public static AppHost launch(boolean returningUser, StandInServer standIn) {
		return launch(returningUser, standIn.getPort());
	}

	private static AppHost launch(boolean returningUser, int port) {
		synchronized (AppHost.class) {
			if (server == null) {
				try {
					server = StandInServer.start(PORT);
				} catch (java.net.BindException e) {
					// started already in this run, by a test class of another Robolectric sandbox: that one serves
				} catch (IOException e) {
					throw new java.io.UncheckedIOException(e);
				}
			}
		}
		if (port != StandInServer.DEFAULT_PORT) {
			SharedPreferenceUtils.setPreference(SysConfigs.DB_CONFIG_NAME, SysConfigs.KEY_LOGINSERVER_NAME, "本机");
			SharedPreferenceUtils.setPreference(SysConfigs.DB_CONFIG_NAME, SysConfigs.KEY_LOGINSERVER_ADDRESS, "127.0.0.1:" + port);
			AuthServerInfoUtils.getServerInfoFromConfig();
		}
		if (returningUser) {
			// as the app records them at the end of a first start
			SysConfigs.setDisplayHelpOnFirst(false, true);
			SysConfigs.setSelectSiteOnFirst(false, true);
			SysConfigs.setRiskOnFirst(false, true);
		}
		if (current != null) {
			current.end();
		}
		AppHost host = current = new AppHost();
		host.port = port;
		host.open(new Intent(RuntimeEnvironment.getApplication(), InitActivity.class), -1);
		host.settle();
		return host;
	}

	/**
	 * Launches the app to its home tab for a user who has started it before (the first-run screens are behind
	 * him: StartTest goes through them), past the day's notice, as a user does.
	 */
	public static AppHost home() {
		return launch(true, PORT).passFirstRun().passNotice();
	}

	/** On the home screen, the day's notice and then the user's news page that the app shows: closed, as a user does. */
	public AppHost passNotice() {
		waitFor(com.fennovik.android.phone.activity.HomeActivity.class);
		if (text().contains("今日不再提醒")) {
			click("确定");
		}
		if (top() instanceof com.fennovik.android.phone.activity.ZIXUN_DIALOG_Activity) {
			click("关闭"); // the app follows the notice with the user's news page
			waitFor(com.fennovik.android.phone.activity.HomeActivity.class);
		}
		return this;
	}

	/**
	 * Logs in to trade as a user does on the trade login screen (router 1001): account, password and the
	 * check code that the screen shows; it leaves the app where the login took it.
	 */
	public AppHost tradeLogin(String account, String password) {
		goTo(KActivityMgr.TRADE_LOGIN, null);
		waitFor(com.fennovik.android.phone.jy.activity.JYLoginActivity.class);
		type(R.id.edt_account, account);
		type(R.id.edt_pwd, password);
		View code = screen().findViewById(R.id.txt_valicode);
		if (code != null && code.isShown()) {
			type(R.id.edt_valicode, ((TextView) code).getText().toString());
		}
		click(R.id.btn_title_right);
		// the login's reply can come after the looper has been quiet for a while: wait until its progress is gone
		await(h -> !(h.topDialog() instanceof custom.android.widget.CustomProgressDialog), 15000);
		return settle();
	}

	public static StandInServer server() {
		return server;
	}

	/** The last intent that the app sent outside itself (a browser, dialer or market app), or null. */
	public Intent outside() {
		return outside;
	}

	/** The activity on top, the one that the user sees. */
	public Activity top() {
		return stack.isEmpty() ? null : stack.peek().controller.get();
	}

	/** The screen that the app's router acts from: a tab host's current tab, else the top activity. */
	public Activity screen() {
		Activity tab = stack.isEmpty() ? null : stack.peek().tabActivity();
		return tab != null ? tab : top();
	}

	/** Opens a screen by router id, as the app's own menus do (KActivityMgr.goTo). */
	public AppHost goTo(int id, Bundle bundle) {
		Activity screen = screen();
		ISubTabView from = screen instanceof ISubTabView ? (ISubTabView) screen : null;
		KActivityMgr.instance().goTo(from, id, bundle, -1, false);
		return settle();
	}

	/** Opens a screen by class name, as the app's router does (KActivityMgr.switchWindow). */
	public AppHost open(String activity, Bundle bundle) {
		Activity screen = screen();
		KActivityMgr.switchWindow(screen instanceof ISubTabView ? (ISubTabView) screen : null, activity, bundle, false);
		return settle();
	}

	/**
	 * On a first start the user pages through the help guide to its end and accepts the risk notice, as a
	 * user does once; on later starts the app shows neither.
	 */
	public AppHost passFirstRun() {
		for (int i = 0; i < 5; i++) {
			settle();
			Activity top = top();
			if (top instanceof com.fennovik.android.phone.activity.KMyImageGuideActivity
					|| top instanceof com.fennovik.android.phone.activity.ImageGuideActivity) {
				android.widget.Gallery gallery = find(top.getWindow().getDecorView(), android.widget.Gallery.class);
				gallery.setSelection(gallery.getCount() - 1);
				waitFor(h -> h.top() != top, "the end of the help guide");
			} else if (top instanceof com.fennovik.android.phone.activity.ServerSelectActivity) {
				click(R.id.btn_server_select_ok);
				waitFor(h -> h.top() != top, "the site chosen");
			} else if (text().contains("风险揭示")) {
				click("接受");
			} else {
				break;
			}
		}
		return this;
	}

	private static <V extends View> V find(View view, Class<V> type) {
		if (type.isInstance(view)) {
			return type.cast(view);
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				V found = find(((ViewGroup) view).getChildAt(i), type);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** Runs the app until nothing changes for a while: looper idle, no activity to start or finish. */
	public AppHost settle() {
		return waitUntil(h -> false, 500);
	}

	/** Runs the app until the condition holds (true) or the time is up (false). */
	public boolean await(Predicate<AppHost> condition, long millis) {
		long end = System.currentTimeMillis() + millis;
		while (System.currentTimeMillis() < end) {
			step();
			if (condition.test(this)) {
				return true;
			}
			sleep(20);
		}
		return false;
	}

	/** Runs until the condition holds, at most millis; fails when it never does (for a condition). */
	public AppHost waitFor(Predicate<AppHost> condition, String what) {
		if (!await(condition, 15000)) {
			throw new AssertionError("never reached: " + what + "\nscreen " + top() + ":\n" + text());
		}
		return this;
	}

	/** Runs until the top activity (or a tab host's current tab) is of the given class. */
	@SuppressWarnings("unchecked")
	public <T extends Activity> T waitFor(Class<T> type) {
		waitFor(h -> type.isInstance(h.top()) || type.isInstance(h.screen()), type.getSimpleName());
		return (T) (type.isInstance(top()) ? top() : screen());
	}

	/** Runs until the screen shows the text. */
	public AppHost waitForText(String text) {
		return waitFor(h -> h.text().contains(text), "\"" + text + "\"");
	}

	private AppHost waitUntil(Predicate<AppHost> condition, long quietMillis) {
		long quietSince = System.currentTimeMillis();
		long end = quietSince + 20000;
		while (System.currentTimeMillis() < end && !condition.test(this)) {
			if (step()) {
				quietSince = System.currentTimeMillis();
			} else if (System.currentTimeMillis() - quietSince > quietMillis) {
				break;
			}
			sleep(20);
		}
		return this;
	}

	/** One turn of the host: runs the looper, then starts and finishes what the app asked for. */
	private boolean step() {
		boolean changed = false;
		long now = System.nanoTime();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofNanos(now - clock));
		clock = now;
		// Robolectric records every start twice and hands them out last first: take them in order, once.
		List<IntentForResult> started = new ArrayList<IntentForResult>();
		for (IntentForResult next; (next = shadowOf(last).getNextStartedActivityForResult()) != null;) {
			started.add(0, next);
		}
		while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
			// the same starts again
		}
		for (IntentForResult next : started) {
			open(next.intent, next.requestCode);
			changed = true;
		}
		changed |= showTab();
		deliverText();
		for (Entry entry : new ArrayList<Entry>(stack)) {
			if (entry.controller.get().isFinishing()) {
				close(entry);
				changed = true;
			}
		}
		changed |= runServices();
		shadowOf(Looper.getMainLooper()).idle();
		return changed;
	}

	/**
	 * Android's part for started services: it creates a service that the app starts and hands it each start,
	 * destroys it when the app stops it or it stops itself, and its activity manager tells which services run and
	 * which activity is on top.
	 */
	private boolean runServices() {
		android.app.Application app = RuntimeEnvironment.getApplication();
		boolean changed = false;
		for (Intent stopped; (stopped = shadowOf(app).getNextStoppedService()) != null;) {
			changed |= stopService(stopped.getComponent().getClassName());
		}
		for (Intent started; (started = shadowOf(app).getNextStartedService()) != null;) {
			String name = started.getComponent().getClassName();
			if (!services.containsKey(name)) {
				services.put(name, Robolectric.buildService(serviceClass(name), started).create());
				ran.add(name);
			}
			services.get(name).withIntent(started).startCommand(0, ++startId);
			changed = true;
		}
		for (String name : new ArrayList<String>(services.keySet())) {
			if (shadowOf(services.get(name).get()).isStoppedBySelf()) {
				changed |= stopService(name);
			}
		}
		List<ActivityManager.RunningServiceInfo> running = new ArrayList<ActivityManager.RunningServiceInfo>();
		for (String name : services.keySet()) {
			ActivityManager.RunningServiceInfo info = new ActivityManager.RunningServiceInfo();
			info.service = new ComponentName(app, name);
			info.started = true;
			running.add(info);
		}
		ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
		shadowOf(am).setServices(running);
		List<ActivityManager.RunningTaskInfo> tasks = new ArrayList<ActivityManager.RunningTaskInfo>();
		if (top() != null) {
			ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
			task.topActivity = top().getComponentName();
			tasks.add(task);
		}
		shadowOf(am).setTasks(tasks);
		return changed;
	}

	private boolean stopService(String name) {
		ServiceController<? extends Service> service = services.remove(name);
		if (service != null) {
			service.destroy();
		}
		return service != null;
	}

	private static Class<? extends Service> serviceClass(String name) {
		try {
			return Class.forName(name).asSubclass(Service.class);
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException("no service " + name, e);
		}
	}

	/** Whether the service of the class runs (the app started it and has not stopped it). */
	public boolean running(Class<? extends Service> service) {
		return services.containsKey(service.getName());
	}

	/**
	 * The end of the app, as its process ends after a test: its services are destroyed, and the threads that run
	 * the code of a service that it ran are stopped (a service's long connection outlives its onDestroy, and
	 * would reconnect if its socket closed): such a thread ends when its blocking read returns, instead of
	 * acting in a later test's app.
	 */
	public void end() {
		for (String name : new ArrayList<String>(services.keySet())) {
			stopService(name);
		}
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			for (StackTraceElement frame : thread.getStackTrace()) {
				if (ran.contains(frame.getClassName().replaceFirst("\\$.*", "")) && thread != Thread.currentThread()) {
					thread.stop();
					break;
				}
			}
		}
	}

	/**
	 * The carrier's part: the text that the app last sent (Robolectric's SmsManager records it) goes from this device's
	 * number to the number that it was sent to, through the SMS gateway (/sms) of the stand-in that the app logs in to,
	 * where the broker's SMS ports are.
	 */
	private void deliverText() {
		org.robolectric.shadows.ShadowSmsManager sms = shadowOf(android.telephony.SmsManager.getDefault());
		org.robolectric.shadows.ShadowSmsManager.TextSmsParams text = sms.getLastSentTextMessageParams();
		if (text == null) {
			return;
		}
		sms.clearLastSentTextMessageParams();
		try {
			java.net.URL gateway = new java.net.URL("http://127.0.0.1:" + port + "/sms?from=" + PHONE + "&to="
					+ java.net.URLEncoder.encode(text.getDestinationAddress(), "UTF-8") + "&text="
					+ java.net.URLEncoder.encode(text.getText(), "UTF-8"));
			try (java.io.InputStream in = gateway.openStream()) {
				in.readAllBytes();
			}
		} catch (IOException e) {
			throw new java.io.UncheckedIOException(e);
		}
	}

	/**
	 * Robolectric's TabActivity and TabHost only record the tabs; a device's LocalActivityManager starts the
	 * current tab's activity and pauses the one left. The host does that here.
	 */
	private boolean showTab() {
		Entry entry = stack.peek();
		if (entry == null || !(entry.controller.get() instanceof TabActivity)) {
			return false;
		}
		TabActivity host = (TabActivity) entry.controller.get();
		ShadowTabHost tabHost = shadowOf(host.getTabHost());
		TabHost.TabSpec spec = tabHost.getCurrentTabSpec();
		String tag = host.getTabHost().getCurrentTabTag();
		if (spec == null || tag == null || tag.equals(entry.tab)) {
			return false;
		}
		if (entry.tab != null) {
			entry.tabs.get(entry.tab).pause();
		}
		ActivityController<? extends Activity> tab = entry.tabs.get(tag);
		if (tab == null) {
			Intent intent = shadowOf(spec).getContentAsIntent();
			tab = Robolectric.buildActivity(activityClass(intent), intent);
			entry.tabs.put(tag, tab);
			entry.tab = tag;
			tab.setup();
		} else {
			entry.tab = tag;
			tab.resume();
		}
		shadowOf(host).setCurrentActivity(tab.get());
		return true;
	}

	private static int launchMode(Intent intent) {
		try {
			return RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(intent.getComponent(), 0).launchMode;
		} catch (PackageManager.NameNotFoundException e) {
			return ActivityInfo.LAUNCH_MULTIPLE;
		}
	}

	private static Class<? extends Activity> activityClass(Intent intent) {
		try {
			return Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException("no activity " + intent.getComponent().getClassName(), e);
		}
	}

	private void open(Intent intent, int requestCode) {
		if (intent.getComponent() == null) {
			outside = intent;
			return; // a browser, dialer or market intent: outside the app
		}
		Class<? extends Activity> type = activityClass(intent);
		if (!stack.isEmpty()) {
			pause(stack.peek());
		}
		if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0 || launchMode(intent) == ActivityInfo.LAUNCH_SINGLE_TASK) {
			// the activity already in the task comes to the front with the new intent; those above it close
			for (Entry entry : new ArrayList<Entry>(stack)) {
				if (entry.controller.get().getClass() == type && !entry.controller.get().isFinishing()) {
					while (stack.peek() != entry) {
						destroy(stack.pop());
					}
					entry.controller.newIntent(intent);
					entry.controller.restart().resume();
					if (entry.tab != null) {
						entry.tabs.get(entry.tab).resume();
					}
					return;
				}
			}
		}
		ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
		stack.push(new Entry(controller, intent, requestCode));
		last = controller.get();
		controller.setup();
	}

	private static void pause(Entry entry) {
		if (entry.tab != null) {
			entry.tabs.get(entry.tab).pause();
		}
		entry.controller.pause().stop();
	}

	private static void destroy(Entry entry) {
		for (ActivityController<? extends Activity> tab : entry.tabs.values()) {
			tab.destroy();
		}
		if (!entry.controller.get().isDestroyed()) {
			entry.controller.destroy();
		}
	}

	private void close(Entry entry) {
		boolean wasTop = stack.peek() == entry;
		Activity finished = entry.controller.get();
		stack.remove(entry);
		if (wasTop) {
			pause(entry);
		}
		destroy(entry);
		if (wasTop && !stack.isEmpty()) {
			Activity caller = stack.peek().controller.get();
			if (entry.requestCode >= 0) {
				shadowOf(caller).receiveResult(entry.intent, shadowOf(finished).getResultCode(),
						shadowOf(finished).getResultIntent());
			}
			stack.peek().controller.restart().resume();
			if (stack.peek().tab != null) {
				stack.peek().tabs.get(stack.peek().tab).resume();
			}
		}
	}

	/** The app's notification in the status bar that shows the text (in its title or text), or null. */
	public Notification notification(String text) {
		for (android.service.notification.StatusBarNotification shown : notifications().getActiveNotifications()) {
			android.os.Bundle extras = shown.getNotification().extras;
			if (String.valueOf(extras.getCharSequence(Notification.EXTRA_TITLE)).contains(text)
					|| String.valueOf(extras.getCharSequence(Notification.EXTRA_TEXT)).contains(text)) {
				return shown.getNotification();
			}
		}
		return null;
	}

	/** Taps the notification that shows the text: the status bar sends its content intent and clears an auto-cancel one. */
	public AppHost tapNotification(String text) {
		for (android.service.notification.StatusBarNotification shown : notifications().getActiveNotifications()) {
			if (shown.getNotification() == notification(text)) {
				try {
					shown.getNotification().contentIntent.send();
				} catch (PendingIntent.CanceledException e) {
					throw new AssertionError(e);
				}
				if ((shown.getNotification().flags & Notification.FLAG_AUTO_CANCEL) != 0) {
					notifications().cancel(shown.getTag(), shown.getId());
				}
				return settle();
			}
		}
		throw new AssertionError("no notification shows \"" + text + "\"");
	}

	private static NotificationManager notifications() {
		return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
	}

	/** Presses the back key on the top activity. */
	public AppHost back() {
		top().onBackPressed();
		return settle();
	}

	/**
	 * Presses the device's back key: the key event goes through the top activity's key dispatch (where the app's
	 * screens turn it into their own goBack()), down then up.
	 */
	public AppHost backKey() {
		Activity top = top();
		top.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
		top.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK));
		return settle();
	}

	// ---------------------------------------------------------------- the screen

	/**
	 * The dialog on top: the last shown that still shows, of the screen in front (or of no activity); a progress
	 * dialog shown and hidden after it does not hide it.
	 */
	private Dialog topDialog() {
		Dialog top = null;
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			android.content.Context owner = dialog.getContext();
			while (owner instanceof android.content.ContextWrapper && !(owner instanceof Activity)) {
				owner = ((android.content.ContextWrapper) owner).getBaseContext();
			}
			if (dialog.isShowing() && (!(owner instanceof Activity) || owner == top() || owner == screen())) {
				top = dialog;
			}
		}
		return top;
	}

	private List<View> roots() {
		List<View> roots = new ArrayList<View>();
		if (top() != null) {
			roots.add(top().getWindow().getDecorView());
		}
		if (screen() != top()) {
			roots.add(screen().getWindow().getDecorView());
		}
		Dialog dialog = topDialog();
		if (dialog != null) {
			roots.add(dialog.getWindow().getDecorView());
		}
		android.widget.PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		if (popup != null && popup.isShowing() && popup.getContentView() != null) {
			roots.add(popup.getContentView()); // a menu popup (e.g. the bottom bar's 更多) above the screen
		}
		return roots;
	}

	/** The text of every visible text view of the screen and its open dialog, a line each. */
	public String text() {
		StringBuilder sb = new StringBuilder();
		for (View root : roots()) {
			collect(root, sb);
		}
		return sb.toString();
	}

	private static void collect(View view, StringBuilder sb) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView) {
			CharSequence text = view instanceof EditText && ((EditText) view).length() == 0
					? ((EditText) view).getHint() : ((TextView) view).getText();
			if (text != null && text.toString().trim().length() > 0) {
				sb.append(text.toString().trim()).append('\n');
			}
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				collect(group.getChildAt(i), sb);
			}
		}
	}

	/** The text of the last toast that the app showed (its own view's text where it gave one), or "". */
	public String toast() {
		android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
		if (toast == null) {
			return "";
		}
		StringBuilder sb = new StringBuilder();
		if (toast.getView() != null) {
			collect(toast.getView(), sb);
		}
		return sb.length() > 0 ? sb.toString().trim() : String.valueOf(org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
	}

	/** The visible view that shows the text, on the dialog first, then on the screen. */
	public View find(String text) {
		List<View> roots = roots();
		for (int i = roots.size() - 1; i >= 0; i--) {
			View found = find(roots.get(i), text);
			if (found != null) {
				return found;
			}
		}
		throw new AssertionError("no view shows \"" + text + "\" on:\n" + text());
	}

	private static View find(View view, String text) {
		if (view.getVisibility() != View.VISIBLE) {
			return null;
		}
		if (view instanceof TextView && text.equals(((TextView) view).getText().toString().trim())) {
			return view;
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				View found = find(group.getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** Taps the view that shows the text: its clickable ancestor, or the list item that holds it. */
	public AppHost click(String text) {
		return click(find(text));
	}

	/** Taps the view with the id on the screen (a tab's own views included). */
	public AppHost click(int id) {
		View view = screen().findViewById(id);
		if (view == null) {
			view = top().findViewById(id);
		}
		for (View root : roots()) {
			if (view == null) {
				view = root.findViewById(id); // an open dialog's or popup's view (e.g. the search dialog's add button)
			}
		}
		if (view == null) {
			throw new AssertionError("no view " + RuntimeEnvironment.getApplication().getResources().getResourceEntryName(id));
		}
		return click(view);
	}

	private AppHost click(View view) {
		for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
			if (v.getParent() instanceof AdapterView) {
				AdapterView<?> list = (AdapterView<?>) v.getParent();
				int position = list.getPositionForView(v);
				list.performItemClick(v, position, list.getItemIdAtPosition(position));
				return settle();
			}
			if (v.isClickable() || v.hasOnClickListeners()) {
				v.performClick();
				return settle();
			}
		}
		throw new AssertionError("nothing to tap at " + view);
	}

	/**
	 * Touches the view with the id as a finger does (down, then up): for views that act on touch events
	 * rather than on clicks (e.g. a trade screen's code field, which opens the code search dialog).
	 */
	public AppHost touch(int id) {
		View view = screen().findViewById(id) != null ? screen().findViewById(id) : top().findViewById(id);
		long now = android.os.SystemClock.uptimeMillis();
		for (int action : new int[] { android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP }) {
			android.view.MotionEvent event = android.view.MotionEvent.obtain(now, now, action, 1, 1, 0);
			view.dispatchTouchEvent(event);
			event.recycle();
		}
		return settle();
	}

	/** Types the text into the edit field with the id (on the screen, else on its open dialog). */
	public AppHost type(int id, String text) {
		EditText edit = (EditText) (screen().findViewById(id) != null ? screen() : top()).findViewById(id);
		Dialog dialog = ShadowDialog.getLatestDialog();
		if (edit == null && dialog != null && dialog.isShowing()) {
			edit = (EditText) dialog.findViewById(id); // e.g. the stock search dialog's code field
		}
		edit.requestFocus();
		edit.setText(text);
		return settle();
	}

	/** Picks the item that shows the text in the spinner with the id, as a user does in its drop-down. */
	public AppHost select(int id, String item) {
		android.widget.Spinner spinner = (android.widget.Spinner) (screen().findViewById(id) != null ? screen() : top()).findViewById(id);
		for (int i = 0; i < spinner.getCount(); i++) {
			if (item.equals(String.valueOf(spinner.getItemAtPosition(i)))) {
				spinner.setSelection(i);
				return settle();
			}
		}
		throw new AssertionError("no item \"" + item + "\" in spinner " + RuntimeEnvironment.getApplication().getResources().getResourceEntryName(id));
	}

	/** Scrolls the list or grid of the screen that holds an item showing the text until that item is on screen. */
	public AppHost scrollTo(String text) {
		List<AdapterView<?>> lists = new ArrayList<AdapterView<?>>();
		for (View root : roots()) {
			adapterViews(root, lists);
		}
		for (AdapterView<?> list : lists) {
			for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
				if (find(list.getAdapter().getView(i, null, list), text) != null) {
					list.setSelection(i);
					return settle();
				}
			}
		}
		throw new AssertionError("no list item shows \"" + text + "\" on:\n" + text());
	}

	/** Scrolls the list of the screen down to its last item that shows the text (e.g. the latest record of a kind). */
	public AppHost scrollToLast(String text) {
		List<AdapterView<?>> lists = new ArrayList<AdapterView<?>>();
		for (View root : roots()) {
			adapterViews(root, lists);
		}
		for (AdapterView<?> list : lists) {
			for (int i = list.getAdapter() == null ? -1 : list.getAdapter().getCount() - 1; i >= 0; i--) {
				if (find(list.getAdapter().getView(i, null, list), text) != null) {
					list.setSelection(i);
					return settle();
				}
			}
		}
		throw new AssertionError("no list item shows \"" + text + "\" on:\n" + text());
	}

	private static void adapterViews(View view, List<AdapterView<?>> out) {
		if (view instanceof AdapterView && view.isShown()) {
			out.add((AdapterView<?>) view);
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				adapterViews(((ViewGroup) view).getChildAt(i), out);
			}
		}
	}

	/** The web view on the screen (its first visible one), or null. */
	public android.webkit.WebView webView() {
		for (View root : roots()) {
			android.webkit.WebView web = find(root, android.webkit.WebView.class);
			if (web != null && web.isShown()) {
				return web;
			}
		}
		return null;
	}

	/**
	 * Taps a link of the page in the screen's web view, as the web engine hands it over: the page's client decides
	 * (shouldOverrideUrlLoading), else the view loads the link.
	 */
	public AppHost tapLink(String url) {
		android.webkit.WebView web = webView();
		android.webkit.WebViewClient client = shadowOf(web).getWebViewClient();
		if (client == null || !client.shouldOverrideUrlLoading(web, url)) {
			web.loadUrl(url);
		}
		return settle();
	}

	/** Draws the top activity's window into a PNG file. */
	public void savePng(File file) throws IOException {
		View root = top().getWindow().getDecorView();
		int width = Math.max(root.getWidth(), 1), height = Math.max(root.getHeight(), 1);
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		root.draw(canvas);
		View content = top().findViewById(android.R.id.tabcontent);
		if (screen() != top() && content != null) {
			// a tab's window shows in its host's tab content frame
			int[] at = new int[2];
			content.getLocationInWindow(at);
			canvas.save();
			canvas.clipRect(at[0], at[1], at[0] + content.getWidth(), at[1] + content.getHeight());
			canvas.translate(at[0], at[1]);
			screen().getWindow().getDecorView().draw(canvas);
			canvas.restore();
		}
		file.getAbsoluteFile().getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	private static void sleep(long millis) {
		try {
			Thread.sleep(millis);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}
}
