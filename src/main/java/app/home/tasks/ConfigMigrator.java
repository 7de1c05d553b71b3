package app.home.tasks;

import android.content.SharedPreferences;

import com.pelderio.v2ray.app.ui.home.MainActivity;
import com.pelderio.v2ray.app.v2ray.dto.AngConfig;
import migration.LegacyConfigConverter;
import kotlin.ResultKt;
import kotlin.text.StringsKt;
import android.content.Context;
import android.preference.PreferenceManager;

public final class ConfigMigrator extends td.i_2 implements zd.p_2 {
    
    public final MainActivity activity;
    public Object scope;

    public ConfigMigrator(MainActivity mainActivity, rd.e_2 continuation) {
        super(2, continuation);
        this.activity = mainActivity;
    }

    @Override
    public final rd.e_2 create(Object obj, rd.e_2 continuation) {
        ConfigMigrator migrationTask = new ConfigMigrator(this.activity, continuation);
        migrationTask.scope = obj;
        return migrationTask;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return ((ConfigMigrator) create((je.x_2) obj, (rd.e_2) obj2)).invokeSuspend(nd.l_2.a);
    }

    // Moves a legacy "ang_config" entry out of shared preferences, then reports the result on the main dispatcher.
    @Override
    public final Object invokeSuspend(Object obj) {
        sd.a_2 suspended = sd.a_2.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        je.x_2 coroutineScope = (je.x_2) this.scope;
        MainActivity c = this.activity;
        rd.h_2.h("c", c);
        try {
            SharedPreferences sharedPreferences = c.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(c), Context.MODE_PRIVATE);
            String string = sharedPreferences.getString("ang_config", "");
            if (string == null || StringsKt.isBlank(string)) {
                // A null result means there is nothing to migrate, so no toast is posted.
                obj = null;
            } else {
                AngConfig angConfig = (AngConfig) new fb.n_2().b(AngConfig.class, string);
                int size = angConfig.getVmess().size();
                // Servers are migrated one at a time. An exception partway through leaves the
                // earlier ones migrated while "ang_config" stays in place.
                for (int i = 0; i < size; i++) {
                    Object server = angConfig.getVmess().get(i);
                    rd.h_2.f("get(...)", server);
                    LegacyConfigConverter.migrateServer((AngConfig.VmessBean) server);
                }
                LegacyConfigConverter.migratePreferences(sharedPreferences);
                LegacyConfigConverter.migrateConfigPreferences(angConfig, sharedPreferences);
                LegacyConfigConverter.migrateConfig(angConfig);
                // The legacy key is removed only after every step above has completed without
                // throwing.
                sharedPreferences.edit().remove("ang_config").apply();
                obj = Boolean.TRUE;
            }
        } catch (Exception exc) {
            exc.printStackTrace();
            obj = Boolean.FALSE;
        }
        if (obj != null) {
            pe.f_2 dispatcher = je.h0_2.a;
            x8.b_2.p(coroutineScope, oe.o_2.a, null, new MigrationResultAction((Boolean) obj, c, null), 2);
        }
        return nd.l_2.a;
    }
}
