package com.galsania.app.mv4tv;

public final class R {
}
