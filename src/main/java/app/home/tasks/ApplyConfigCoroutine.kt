/*
 * Copies a fetched SettingsConfig into persistent AppSettings entries and then acts on it. invoke
 * writes the general app settings, the AdMob switch and ad unit ids, the personal ad block and the
 * update texts, and only then calls checkAppUpdate followed by setupLoadAdsMode. Those two helpers
 * also read AppSettings values that invoke does not write, namely the last shown update version,
 * the last update time and the Iranian-user flag, so they depend on state stored elsewhere. Each
 * helper catches and logs its own exceptions, so an exception in checkAppUpdate is logged and
 * setupLoadAdsMode still runs.
 */
package app.home.tasks

import com.pelderio.v2ray.app.ui.home.MainActivity
import com.pelderio.v2ray.app.utils.ErrorLogger
import config.SettingsConfig
import settings.AppSettings

/**
 * Keeps the activity only to show the update dialog and to supply the log tag for ErrorLogger.
 */
class ApplyConfigCoroutine(
    private val activity: MainActivity
) {
    /**
     * Not a suspend function, so when LoadSettingsCoroutine's collectLatest gets a newer config it
     * cannot interrupt this call halfway; every AppSettings write for one config finishes before
     * the next config is applied.
     */
    operator fun invoke(settingsConfig: SettingsConfig) {
        settingsConfig.settings.apply {
            // Convert Settings _settings to AppSettings
            AppSettings.TELEGRAM_ADDRESS.setString(_telegramAddress)
            AppSettings.INSTAGRAM_ADDRESS.setString(_instagramAddress)
            AppSettings.YOUTUBE_ADDRESS.setString(_youtubeAddress)
            AppSettings.GOOGLE_PLAY_LINK.setString(_googlePlayLink)
            AppSettings.EMAIL_ADDRESS.setString(_emailAddress)
            AppSettings.POLICY_LINK.setString(_policyLink)
            AppSettings.ABOUT_LINK.setString(_aboutLink)
            AppSettings.USER_CONNECTION_LIMIT.setInt(_userConnectionLimit)
            AppSettings.CONNECT_DELAY.setInt(_connectMesssageDelay)
            AppSettings.DIS_CONNECT_DELAY.setInt(_disconnectMesssageDelay)

            AppSettings.IS_AUTO_CONNECT_ENABLED.setBoolean(_isAutoConnectEnabled)

        }
        // The global AdMob switch is stored apart from the per-unit active and in-Iran flags
        // below, which are written whatever its value is.
        AppSettings.SHOW_ADMOB_ADS.setBoolean(settingsConfig.settingAdMob._allActive)
        settingsConfig.settingAdMob._adUnits.let {
            AppSettings.APP_ID.setString(it._appId)
            // for AppOpen ad
            AppSettings.APP_OPEN_AD_UNIT.setString(it._adUnitOpenApp)
            AppSettings.APP_OPEN_ACTIVE.setBoolean(it._appOpenIsActive)
            AppSettings.APP_OPEN_IN_IRAN.setBoolean(it._appOpenInIran)
            //  BannerNative first
            AppSettings.BANNER_NATIVE_AD_UNIT_1.setString(it._adUnitBannerNative1)
            AppSettings.BANNER_NATIVE_ACTIVE_1.setBoolean(it._bannerNative1IsActive)
            AppSettings.BANNER_NATIVE1_IN_IRAN.setBoolean(it._bannerNative1InIran)
            //  BannerNativ2 second
            AppSettings.BANNER_NATIVE_AD_UNIT_2.setString(it._adUnitBannerNative2)
            AppSettings.BANNER_NATIVE_ACTIVE_2.setBoolean(it._bannerNative2IsActive)
            AppSettings.BANNER_NATIVE2_IN_IRAN.setBoolean(it._bannerNative2InIran)
            //  BannerNativ3 third
            AppSettings.BANNER_NATIVE_AD_UNIT_3.setString(it._adUnitBannerNative3)
            AppSettings.BANNER_NATIVE_ACTIVE_3.setBoolean(it._bannerNative3IsActive)
            AppSettings.BANNER_NATIVE3_IN_IRAN.setBoolean(it._bannerNative3InIran)

            //  Reward Ads
            AppSettings.REWARD_AD_UNIT.setString(it._adUnitReward)
            AppSettings.REW_ACTIVE.setBoolean(it._rewardIsActive)

            //  Reward Interstitial Disconnect Ads
            AppSettings.REWARD_INTERSTITIAL_DIS_CONNECT_AD_UNIT.setString(it._adUnitRewardInterstitialDis)
            AppSettings.REW_INT_DIS_ACTIVE.setBoolean(it._rewardInterstitialDisIsActive)

            //  Reward Interstitial Connect Ads
            AppSettings.REWARD_INTERSTITIAL_CONNECT_AD_UNIT.setString(it._adUnitRewardInterstitialCon)
            AppSettings.REW_INT_CON_ACTIVE.setBoolean(it._rewardInterstitialConIsActive)

            //  Interstitial Disconnect Ads
            AppSettings.INTERSTITIAL_DISCONNECT_AD_UNIT.setString(it._adUnitInterstitialDis)
            AppSettings.INT_DIS_ACTIVE.setBoolean(it._interstitialDisIsActive)

            //  Interstitial Connect Ads
            AppSettings.INTERSTITIAL_CONNECT_AD_UNIT.setString(it._adUnitInterstitialCon)
            AppSettings.INT_CON_ACTIVE.setBoolean(it._interstitialConIsActive)


            // gdpr
            AppSettings.IS_GDPR_ACTIVE.setBoolean(it._isGdprActive)
        }
        settingsConfig.personalAdsConfig.let {
            AppSettings.SHOW_PERSONAL_ADS.setBoolean(it._showPersonalAds)
            // Without a personal ads block the stored personal ad texts stay as they were.
            it._personalAds?.let { personalAds ->
                AppSettings.PERSONAL_ADS_TITLE.setString(personalAds._title)
                AppSettings.PERSONAL_ADS_TEXT.setString(personalAds._text)
                AppSettings.PERSONAL_ADS_BANNER.setString(personalAds._banner)
                AppSettings.PERSONAL_ADS_LINK.setString(personalAds._link)
            }
        }
        // checkAppUpdate
        val appUpdateConfig = settingsConfig.appUpdateConfig
        AppSettings.UPDATE_TEXT.setString(appUpdateConfig._updateMessage)
        AppSettings.ENGLISH_UPDATE_TEXT.setString(appUpdateConfig._englishMessage)

        // Runs after every value above is stored; an early return inside checkAppUpdate leaves
        // only that helper, so setupLoadAdsMode still runs afterwards.
        checkAppUpdate(settingsConfig)
        setupLoadAdsMode(settingsConfig)

    }

    /**
     * Shows the update dialog at most once per call, comparing the built-in version 1.8 with the
     * remote appVersion. With a forced update, any newer remote version shows it. Otherwise it
     * shows when the remote version is newer and either differs from SHOWED_APP_VERSION_UPDATE or
     * LAST_UPDATE_TIME is more than 48 hours old. Example: remote 1.9, not forced, 1.9 already
     * recorded, last update 3 days ago, so the recorded-version check fails and the time check
     * shows the dialog.
     */
    private fun checkAppUpdate(settingsConfig: SettingsConfig) {
        try {
            settingsConfig.appUpdateConfig.let { appUpdate ->
                debug("settingsConfig.appUpdate.appVersion : ${appUpdate.appVersion}")
                debug("settingsConfig.appUpdate.forceUpdate : ${appUpdate.isForceUpdate}")
                val currentVersionFloat = "1.8".toFloat()

                if (appUpdate.isForceUpdate) {
                    if (currentVersionFloat < appUpdate.appVersion) {
                        activity.showUpdateDialog(settingsConfig)
                        return
                    }
                } else {
                    if (currentVersionFloat < appUpdate.appVersion) {
                        // If no float was stored, the !! throws, the catch below logs it and no
                        // dialog is shown for this config.
                        if (!AppSettings.SHOWED_APP_VERSION_UPDATE.getFloat()!!.equals(appUpdate.appVersion)) {
                            activity.showUpdateDialog(settingsConfig)
                            return
                        }
                    }

                    if (currentVersionFloat < appUpdate.appVersion
                        && System.currentTimeMillis() - AppSettings.LAST_UPDATE_TIME.getLong() > 172800000L) {
                        activity.showUpdateDialog(settingsConfig)
                        return

                    }
                }

            }
        } catch (e: Exception) {
            ErrorLogger.log(activity.logTag, "checkAppUpdate", e, "")
        }
    }

    /**
     * Sets LOAD_ADS_BY_VPN from three server flags and the stored Iranian-user flag, and the first
     * match wins. showAdsWithoutVPN true gives true for every user; otherwise an Iranian user gets
     * the value of showAdsWithVPN and anyone else gets the value of showIranServices. Example:
     * showAdsWithoutVPN false, Iranian user, showAdsWithVPN false, so the stored value is false.
     */
    private fun setupLoadAdsMode(settingsConfig: SettingsConfig) {
        try {
            // Holds the settings entry, not a value; getBoolean reads it again for the debug line
            // and for each branch.
            val isUserIran = AppSettings.IS_IRANIAN_USER
            val showAdsWithoutVPN = settingsConfig.settings.showAdsWithoutVPN
            val showIranService = settingsConfig.settings.showIranServices
            val showAdsWithVPN = settingsConfig.settings.showAdsWithVPN
            try {
                debug(showAdsWithoutVPN.toString())
                debug(showAdsWithVPN.toString())
                debug(showIranService.toString())
                debug(isUserIran.getBoolean().toString())
                when {
                    showAdsWithoutVPN -> {
                        AppSettings.LOAD_ADS_BY_VPN.setBoolean(true)
                        return
                    }
                    isUserIran.getBoolean() -> {
                        if (showAdsWithVPN) {
                            AppSettings.LOAD_ADS_BY_VPN.setBoolean(true)
                            return
                        }
                        if (!showAdsWithVPN) {
                            AppSettings.LOAD_ADS_BY_VPN.setBoolean(false)
                            return
                        }
                    }
                    !isUserIran.getBoolean() -> {
                        if (showIranService) {
                            AppSettings.LOAD_ADS_BY_VPN.setBoolean(true)
                            return
                        }
                        if (!showIranService) {
                            AppSettings.LOAD_ADS_BY_VPN.setBoolean(false)
                            return
                        }
                    }
                }
                AppSettings.LOAD_ADS_BY_VPN.setBoolean(false)
                return

            } catch (e: Exception) {
                ErrorLogger.log(activity.logTag, "setupLoadAdsMode", e, "")
            }

        } catch (e: Exception) {
            ErrorLogger.log(activity.logTag, "setupLoadAdsMode", e, "")
        }
    }

}
