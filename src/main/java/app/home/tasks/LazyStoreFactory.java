/*
 * Supplies MMKV key-value stores and empty MutableLiveData holders through seven shared Function0
 * instances, each fixed to a kind number. invoke sends kinds 0, 1, 3 and 4 to createKv and kinds
 * 2, 5 and 6 to createViewModel. Each call to invoke runs the factory again, and nothing is cached
 * in this class.
 */
package app.home.tasks;

import androidx.lifecycle.MutableLiveData;

import com.tencent.mmkv.MMKV;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LazyStoreFactory extends Lambda<Object> implements Function0<Object> {

    public static final LazyStoreFactory mainKv;
    public static final LazyStoreFactory settingsKv;
    public static final LazyStoreFactory viewModelA;
    /**
     * Same store ID as mainKv: kinds 0 and 3 both open MAIN.
     */
    public static final LazyStoreFactory mainKvCopy;
    public static final LazyStoreFactory serverRawKv;
    public static final LazyStoreFactory viewModelB;
    public static final LazyStoreFactory viewModelC;
    public final int kind;

    static {
        mainKv = new LazyStoreFactory(0);
        settingsKv = new LazyStoreFactory(1);
        viewModelA = new LazyStoreFactory(2);
        mainKvCopy = new LazyStoreFactory(3);
        serverRawKv = new LazyStoreFactory(4);
        viewModelB = new LazyStoreFactory(5);
        viewModelC = new LazyStoreFactory(6);
    }

    public LazyStoreFactory(int kind) {
        super(0);
        this.kind = kind;
    }

    /**
     * Every branch returns an empty MutableLiveData, so kinds 2, 5 and 6 behave the same.
     */
    public final MutableLiveData createViewModel() {
        switch (kind) {
            case 2:
                return new MutableLiveData();
            case 5:
                return new MutableLiveData();
            default:
                return new MutableLiveData();
        }
    }

    /**
     * Any kind other than 0, 1 or 3 falls to SERVER_RAW, which covers kind 4.
     */
    public final MMKV createKv() {
        switch (kind) {
            case 0:
                return MMKV.mmkvWithID("MAIN");
            case 1:
                return MMKV.mmkvWithID("SETTING");
            case 3:
                return MMKV.mmkvWithID("MAIN");
            default:
                return MMKV.mmkvWithID("SERVER_RAW");
        }
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.createKv();
            case 1:
                return this.createKv();
            case 2:
                return this.createViewModel();
            case 3:
                return this.createKv();
            case 4:
                return this.createKv();
            case 5:
                return this.createViewModel();
            default:
                return this.createViewModel();
        }
    }
}
