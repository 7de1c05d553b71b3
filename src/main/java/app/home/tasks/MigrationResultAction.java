/*
 * Reports the outcome of the legacy configuration migration to the user after ConfigMigrator
 * launches this step on the main dispatcher. create copies the flag and activity into a new
 * instance, and invoke runs it. invokeSuspend picks a success or failure message from the success
 * flag.
 */
package app.home.tasks;

import android.view.View;
import android.widget.Toast;

import com.pelderio.v2ray.app.ui.home.MainActivity;
import com.limmooovpn.mehdi.R;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class MigrationResultAction extends SuspendLambda implements Function2<Object, Object, Object> {
    
    public final MainActivity activity;
    public final Boolean success;

    public MigrationResultAction(Boolean bool, MainActivity mainActivity, Continuation continuation) {
        super(2, continuation);
        this.success = bool;
        this.activity = mainActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new MigrationResultAction(this.success, this.activity, continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return ((MigrationResultAction) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        Boolean bool = this.success;
        // success is unboxed here; ConfigMigrator only passes TRUE or FALSE, so it is never null
        // on that path.
        if (bool) {
            MainActivity mainActivity = this.activity;
            String string = mainActivity.getString(R.string.migration_success);
            rd.h_2.f("getString(...)", string);
            int i = se.d_2.b;
            // The duration 0 is Toast.LENGTH_SHORT. The toast and its view are handed to se.d_2,
            // and the toast is shown through that wrapper rather than by calling show on the toast
            // itself.
            Toast makeText = Toast.makeText(mainActivity, string, 0);
            View view = makeText.getView();
            se.d_2.a(new se.c_2(mainActivity), view);
            new se.d_2(mainActivity, makeText).show();
            // Only the success branch reloads the server list; on failure the message is shown and
            // the list is left untouched.
            mainActivity.getMainViewModel().reloadServerList();
        } else {
            MainActivity mainActivity2 = this.activity;
            String string2 = mainActivity2.getString(R.string.migration_fail);
            rd.h_2.f("getString(...)", string2);
            int i2 = se.d_2.b;
            Toast makeText2 = Toast.makeText(mainActivity2, string2, 0);
            View view2 = makeText2.getView();
            se.d_2.a(new se.c_2(mainActivity2), view2);
            new se.d_2(mainActivity2, makeText2).show();
        }
        return Unit.INSTANCE;
    }
}
