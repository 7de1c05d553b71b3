package app.home.tasks;

import android.view.View;
import android.widget.Toast;

import com.pelderio.v2ray.app.ui.home.MainActivity;
import com.limmooovpn.mehdi.R;
import kotlin.ResultKt;

/**
 * Shows the migration outcome as a short toast. ConfigMigrator launches it on the main dispatcher.
 */
public final class MigrationResultAction extends td.i_2 implements zd.p_2 {
    
    public final MainActivity activity;
    public final Boolean success;

    public MigrationResultAction(Boolean bool, MainActivity mainActivity, rd.e_2 continuation) {
        super(2, continuation);
        this.success = bool;
        this.activity = mainActivity;
    }

    @Override
    public final rd.e_2 create(Object obj, rd.e_2 continuation) {
        return new MigrationResultAction(this.success, this.activity, continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return ((MigrationResultAction) create((je.x_2) obj, (rd.e_2) obj2)).invokeSuspend(nd.l_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        sd.a_2 suspended = sd.a_2.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Boolean bool = this.success;
        // Unboxing a null success throws NullPointerException. ConfigMigrator only ever passes
        // TRUE or FALSE.
        if (bool) {
            MainActivity mainActivity = this.activity;
            String string = mainActivity.getString(R.string.migration_success);
            rd.h_2.f("getString(...)", string);
            int i = se.d_2.b;
            // 0 is Toast.LENGTH_SHORT.
            Toast makeText = Toast.makeText(mainActivity, string, 0);
            View view = makeText.getView();
            se.d_2.a(new se.c_2(mainActivity), view);
            new se.d_2(mainActivity, makeText).show();
            // The server list reloads only after a successful migration.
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
        return nd.l_2.a;
    }
}
