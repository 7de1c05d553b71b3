/*
 * Runs as a Kotlin coroutine body that converts a legacy JSON server configuration kept in shared
 * preferences into the current storage, then hands the outcome to MigrationResultAction. create
 * builds a fresh instance bound to the same MainActivity and keeps the coroutine scope. invoke
 * runs that instance with Unit. invokeSuspend does the work and launches the result step on the
 * main dispatcher inside the kept scope.
 */
package app.home.tasks;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.pelderio.v2ray.app.ui.home.MainActivity;
import com.pelderio.v2ray.app.v2ray.dto.AngConfig;
import com.google.gson.Gson;
import migration.LegacyConfigConverter;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class ConfigMigrator extends SuspendLambda implements Function2<Object, Object, Object> {
    
    public final MainActivity activity;
    /**
     * Set only by create; invokeSuspend reads it as the CoroutineScope in which the result step is
     * launched.
     */
    public Object scope;

    public ConfigMigrator(MainActivity mainActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = mainActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ConfigMigrator migrationTask = new ConfigMigrator(this.activity, continuation);
        migrationTask.scope = obj;
        return migrationTask;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return ((ConfigMigrator) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    // Moves a legacy "ang_config" entry out of shared preferences, then reports the result on the main dispatcher.
    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        MainActivity c = this.activity;
        rd.h_2.h("c", c);
        try {
            SharedPreferences sharedPreferences = c.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(c), Context.MODE_PRIVATE);
            String string = sharedPreferences.getString("ang_config", "");
            // Missing or blank data yields null, so no result step is launched and the user sees
            // no message.
            if (string == null || StringsKt.isBlank(string)) {
                obj = null;
            } else {
                // A Gson parse error, like any exception in the steps below, lands in the catch
                // and produces FALSE.
                AngConfig angConfig = new Gson().fromJson(string, AngConfig.class);
                int size = angConfig.getVmess().size();
                // Each vmess entry is migrated on its own before the preference-wide steps that
                // follow.
                for (int i = 0; i < size; i++) {
                    Object server = angConfig.getVmess().get(i);
                    rd.h_2.f("get(...)", server);
                    LegacyConfigConverter.migrateServer((AngConfig.VmessBean) server);
                }
                LegacyConfigConverter.migratePreferences(sharedPreferences);
                LegacyConfigConverter.migrateConfigPreferences(angConfig, sharedPreferences);
                LegacyConfigConverter.migrateConfig(angConfig);
                // The key is removed only after every step succeeds, so a failure leaves the
                // legacy data in place for the next run to find.
                sharedPreferences.edit().remove("ang_config").apply();
                obj = Boolean.TRUE;
            }
        } catch (Exception exc) {
            exc.printStackTrace();
            obj = Boolean.FALSE;
        }
        if (obj != null) {
            // The result step runs on the main dispatcher because it shows a toast and reloads the
            // server list.
            BuildersKt.launch(coroutineScope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new MigrationResultAction((Boolean) obj, c, null));
        }
        return Unit.INSTANCE;
    }
}
