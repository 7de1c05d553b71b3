// Stand-in for a Google Mobile Ads SDK internal class (not available here); only the members MainActivityBinding uses.
package com.google.android.gms.internal.ads;

import android.content.pm.PackageInfo;
import android.os.Bundle;
import java.util.List;

public class ar {
    public Bundle a;
    public PackageInfo o;
    public List<?> g;
}
