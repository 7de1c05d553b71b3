// Stand-in for a Google Mobile Ads SDK internal class (not available here); only the members MainActivityBinding uses.
package com.google.android.gms.internal.ads;

import android.content.pm.PackageInfo;
import java.util.List;

public class mq {
    public String f;
    public PackageInfo e;
    public List<?> r;
}
