package com.galsania.app.mv4tv;

/**
 * These fields hold resource IDs, not flags; read each flag with getResources().getBoolean.
 */
public final class R$bool {
    public static final int is_test_umeng = 2131230720;
    public static final int is_test_env = 2131230721;
}
