package com.pelderio.v2ray.app.ui.home;

import com.google.gson.reflect.TypeToken;
import com.pelderio.v2ray.app.dto.OperatorModel;

import java.util.List;

/** The Gson type of the server list: a list of operators. */
public final class ServerListType extends TypeToken<List<OperatorModel>> {
}
