/*
 * Copies the bundled geosite.dat and geoip.dat assets into a target directory as a coroutine body.
 * Assets missing from the assets root are skipped, and so are files already on disk. invoke builds
 * a fresh instance through create, bound to the same activity and directory, and runs
 * invokeSuspend at once. invokeSuspend works in one pass: it filters the asset listing to the two
 * names, drops those whose file already exists, then streams each remaining asset into its file.
 * Any throwable leaves through rethrowUnchecked as is, so checked I/O exceptions need no throws
 * clause.
 */
package app.home.tasks;

import com.pelderio.v2ray.app.ui.home.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Iterator;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;

public final class GeoAssetCopier extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity activity;
    public final String directory;

    public GeoAssetCopier(MainActivity mainActivity, String str, Continuation continuation) {
        super(2, continuation);
        this.activity = mainActivity;
        this.directory = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new GeoAssetCopier(this.activity, this.directory, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        GeoAssetCopier geoAssetCopier = (GeoAssetCopier) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        geoAssetCopier.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            // A failed result handed in on resumption is rethrown here, before any file work
            // starts.
            ResultKt.throwOnFailure(obj);
            String[] strArr = {"geosite.dat", "geoip.dat"};
            MainActivity mainActivity = this.activity;
            // Only the root of the assets is listed; a null listing skips all copying and still
            // returns the unit value.
            String[] list = mainActivity.getAssets().list("");
            if (list != null) {
                ArrayList arrayList = new ArrayList();
                for (String str : list) {
                    // Names are kept in listing order, and a name absent from the assets never
                    // reaches open.
                    if (ArraysKt.contains(strArr, str)) {
                        arrayList.add(str);
                    }
                }
                // Only assets that are not yet in the target directory are copied
                ArrayList arrayList2 = new ArrayList();
                for (Object next : arrayList) {
                    // An existing file of any size is kept and never overwritten.
                    if (!new File(this.directory, (String) next).exists()) {
                        arrayList2.add(next);
                    }
                }
                Iterator it = arrayList2.iterator();
                while (it.hasNext()) {
                    String str2 = (String) it.next();
                    File file = new File(this.directory, str2);
                    InputStream open = mainActivity.getAssets().open(str2);
                    try {
                        // Creating the stream creates or truncates the file; if the directory does
                        // not exist, this throws FileNotFoundException.
                        OutputStream fileOutputStream = new FileOutputStream(file);
                        try {
                            rd.h_2.d(open);
                            byte[] bArr = new byte[8192];
                            // Copies in 8192-byte chunks until read returns -1; a 20000-byte asset
                            // is written as 8192, 8192 and 3616 bytes.
                            for (int read = open.read(bArr); read >= 0; read = open.read(bArr)) {
                                fileOutputStream.write(bArr, 0, read);
                            }
                        } catch (Throwable th) {
                            // closeFinally closes the output and adds any close failure as
                            // suppressed to the original throwable, which is rethrown; the outer
                            // catch then closes the input the same way.
                            CloseableKt.closeFinally(fileOutputStream, th);
                            throw th;
                        }
                        CloseableKt.closeFinally(fileOutputStream, null);
                    } catch (Throwable th2) {
                        CloseableKt.closeFinally(open, th2);
                        throw th2;
                    }
                    CloseableKt.closeFinally(open, null);
                }
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown unchanged; the declared
        // return type only lets callers write throw.
        throw (T) thrown;
    }
}
