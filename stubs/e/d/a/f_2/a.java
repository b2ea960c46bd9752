package e.d.a.f_2;

import android.Manifest;

/** Stand-in for the permission library's groups: a = storage. */
public final class a {
    public static final String[] a = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
}
