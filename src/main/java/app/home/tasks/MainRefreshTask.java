/*
 * Lets a coroutine launcher run the activity's network-change refresh: invoke makes a new instance
 * through create for the given continuation and runs its body at once.
 */
package app.home.tasks;

import com.pelderio.v2ray.app.ui.home.MainActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that calls refreshOnNetworkChange once on the activity; invoke runs it directly and always
 * returns the unit value.
 */
public final class MainRefreshTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity activity;

    public MainRefreshTask(MainActivity mainActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = mainActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The receiver argument is discarded; only the activity is carried into the new instance.
        return new MainRefreshTask(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        MainRefreshTask mainRefreshTask = (MainRefreshTask) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        mainRefreshTask.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed result handed in on resumption is thrown here, so the refresh is skipped.
        ResultKt.throwOnFailure(obj);
        this.activity.refreshOnNetworkChange();
        return Unit.INSTANCE;
    }
}
