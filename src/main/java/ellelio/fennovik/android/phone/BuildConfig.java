package ellelio.fennovik.android.phone;

/**
 * 自动生成的常量类，不要对这个类进行修改。
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
}
