/*
 * Handles a server list response by taking the first country of the first operator. It then either
 * advances to the next server of that country or falls back to a plain connect. invoke passes the
 * response through create into the response field. invokeSuspend decrypts the body with
 * ErrorLogger.decrypt, parses it with Gson and updates the activity's pendingLocation and
 * lastServerIndex, which the broadcast receiver also writes. A response that yields no usable
 * country ends the connecting progress instead.
 */
package app.home.tasks;

import api.ServerListResponse;
import com.pelderio.v2ray.app.dto.LocationModel;
import com.pelderio.v2ray.app.dto.OperatorModel;
import com.pelderio.v2ray.app.ui.home.MainActivity;
import com.pelderio.v2ray.app.ui.home.ServerListType;
import com.pelderio.v2ray.app.utils.ErrorLogger;
import com.google.gson.Gson;
import events.EventBus;
import events.ServerSwitchEvent;
import vpn.ServiceHelper;

import java.lang.reflect.Type;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.internal.ProgressionUtilKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ServerListFetcher extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity activity;
    public final CoroutineScope scope;
    /**
     * Set only in create; invokeSuspend casts it to ServerListResponse, so invoke must be given
     * one.
     */
    public Object response;

    public ServerListFetcher(MainActivity mainActivity, CoroutineScope coroutineScope, Continuation continuation) {
        super(2, continuation);
        this.activity = mainActivity;
        this.scope = coroutineScope;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ServerListFetcher fetcher = new ServerListFetcher(this.activity, this.scope, continuation);
        fetcher.response = obj;
        return fetcher;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ServerListFetcher fetcher = (ServerListFetcher) create((ServerListResponse) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        fetcher.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        ServerListResponse serverListResponse = (ServerListResponse) this.response;
        Unit unit = null;
        // Only a 2xx status with a non-empty body is parsed; a 404 with a body or a 200 with an
        // empty one both end the progress in the else branch.
        if (200 <= serverListResponse.code && serverListResponse.code < 300 && serverListResponse.body.length() > 0) {
            Type type = new ServerListType().getType();
            String decrypt = ErrorLogger.decrypt(this.activity, serverListResponse.body);
            Object fromJson = new Gson().fromJson(decrypt, type);
            rd.h_2.f("fromJson(...)", fromJson);
            // Only the first operator and its first country are used, and later entries are
            // ignored; an empty list leaves unit null, which is handled below.
            OperatorModel operatorModel = (OperatorModel) CollectionsKt.firstOrNull((List) fromJson);
            if (operatorModel != null) {
                List<LocationModel> countries = operatorModel.getCountries();
                if (countries != null) {
                    LocationModel locationModel = (LocationModel) CollectionsKt.firstOrNull(countries);
                    if (locationModel != null) {
                        // A country with no servers ends the progress without touching the retry
                        // fields.
                        if (locationModel.getServers().isEmpty()) {
                            this.activity.setConnectingProgress(false);
                        } else {
                            this.activity.pendingLocation = locationModel;
                            if (com.pelderio.v2ray.app.utils.AppUtils.isNetworkAvailable(this.activity)) {
                                Unit unit2 = null;
                                LocationModel pendingLocation = this.activity.pendingLocation;
                                if (pendingLocation != null) {
                                    // Once the last server was tried, fall back to a plain connect
                                    if (this.activity.lastServerIndex == CollectionsKt.getLastIndex(pendingLocation.getServers())) {
                                        this.activity.lastServerIndex = -1;
                                        this.activity.pendingLocation = null;
                                        this.activity.connectV2ray();
                                    } else {
                                        ServiceHelper.resetState(this.activity);
                                        EventBus.post(new ServerSwitchEvent(pendingLocation, this.activity.lastServerIndex + 1));
                                    }
                                    unit2 = Unit.INSTANCE;
                                }
                                if (unit2 == null) {
                                    this.activity.lastServerIndex = -1;
                                    this.activity.pendingLocation = null;
                                    this.activity.connectV2ray();
                                }
                            } else {
                                // Without a network the retry is abandoned and a plain connect is
                                // requested.
                                this.activity.lastServerIndex = -1;
                                this.activity.pendingLocation = null;
                                this.activity.connectV2ray();
                            }
                        }
                        unit = Unit.INSTANCE;
                    }
                }
            }
            // unit stays null when there is no first operator, no country list or no first
            // country, and each of these ends the progress.
            if (unit == null) {
                this.activity.setConnectingProgress(false);
            }
            String text = "decryptedString : ".concat(decrypt);
            rd.h_2.h("text", text);
            int length = text.length();
            // Walks the text in chunks of 4000 characters
            int lastProgressionValue = ProgressionUtilKt.getProgressionLastElement(0, length, 4000);
            if (lastProgressionValue >= 0) {
                int i3 = 0;
                while (true) {
                    // With 9500 characters the last chunk start is 8000, giving chunks 0 to 4000,
                    // 4000 to 8000 and 8000 to 9500; the loop stops after the chunk that begins at
                    // that value.
                    int min = Math.min(i3 + 4000, length);
                    String substring = text.substring(i3, min);
                    rd.h_2.f("substring(...)", substring);
                    if (i3 == lastProgressionValue) {
                        break;
                    }
                    i3 = min;
                }
            }
        } else {
            this.activity.setConnectingProgress(false);
        }
        return Unit.INSTANCE;
    }
}
