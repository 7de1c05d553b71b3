package app.home.tasks;

import com.pelderio.v2ray.app.ui.home.MainActivity;
import kotlin.ResultKt;

/**
 * Coroutine body that calls IntTask once on the activity; invoke runs it directly and always
 * returns the unit value.
 */
public final class MainRefreshTask extends td.i_2 implements zd.p_2 {
    public final MainActivity activity;

    public MainRefreshTask(MainActivity mainActivity, rd.e_2 continuation) {
        super(2, continuation);
        this.activity = mainActivity;
    }

    @Override
    public final rd.e_2 create(Object obj, rd.e_2 continuation) {
        return new MainRefreshTask(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        MainRefreshTask mainRefreshTask = (MainRefreshTask) create((je.x_2) obj, (rd.e_2) obj2);
        nd.l_2 unit = nd.l_2.a;
        mainRefreshTask.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        this.activity.IntTask();
        return nd.l_2.a;
    }
}
