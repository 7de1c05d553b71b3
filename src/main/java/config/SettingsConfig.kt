/*
 * Gson model of the backend's settings response, grouped into general settings, AdMob units, a
 * personal ad, an app update notice and a data URL. Every constructor parameter has a default, so
 * Kotlin gives the class a no-argument constructor and keys missing from the JSON keep their
 * defaults. The JSON keys must match the field names exactly, leading underscores included, so
 * renaming a field stops it from being parsed.
 */
package config

/** The backend's settings config, parsed by Gson (field names are the JSON keys). */
data class SettingsConfig(
    @JvmField val settings: Settings = Settings(),
    @JvmField val settingAdMob: SettingAdMob = SettingAdMob(),
    @JvmField val personalAdsConfig: PersonalAdsConfig = PersonalAdsConfig(),
    @JvmField val appUpdateConfig: AppUpdateConfig = AppUpdateConfig(),
    @JvmField val data: Data = Data()
) {
    /**
     * Contact and policy links, a connection limit, connect and disconnect message delays,
     * auto-connect and ad visibility flags. Numbers default to 0 and flags to false.
     */
    data class Settings(
        @JvmField val _telegramAddress: String? = null,
        @JvmField val _instagramAddress: String? = null,
        @JvmField val _youtubeAddress: String? = null,
        @JvmField val _googlePlayLink: String? = null,
        @JvmField val _emailAddress: String? = null,
        @JvmField val _policyLink: String? = null,
        @JvmField val _aboutLink: String? = null,
        @JvmField val _userConnectionLimit: Int = 0,
        @JvmField val _connectMesssageDelay: Int = 0,
        @JvmField val _disconnectMesssageDelay: Int = 0,
        @JvmField val _isAutoConnectEnabled: Boolean = false,
        @JvmField val showAdsWithoutVPN: Boolean = false,
        @JvmField val showIranServices: Boolean = false,
        @JvmField val showAdsWithVPN: Boolean = false
    )

    /**
     * An overall ad flag and a nested group of ad units, which are all empty by default.
     */
    data class SettingAdMob(
        @JvmField val _allActive: Boolean = false,
        @JvmField val _adUnits: AdUnits = AdUnits()
    )

    /**
     * Each ad slot has a unit id and an active flag, and some also have an InIran flag. Missing
     * flags default to false, so a slot left out of the JSON is off.
     */
    data class AdUnits(
        @JvmField val _appId: String? = null,
        @JvmField val _adUnitOpenApp: String? = null,
        @JvmField val _appOpenIsActive: Boolean = false,
        @JvmField val _appOpenInIran: Boolean = false,
        @JvmField val _adUnitBannerNative1: String? = null,
        @JvmField val _bannerNative1IsActive: Boolean = false,
        @JvmField val _bannerNative1InIran: Boolean = false,
        @JvmField val _adUnitBannerNative2: String? = null,
        @JvmField val _bannerNative2IsActive: Boolean = false,
        @JvmField val _bannerNative2InIran: Boolean = false,
        @JvmField val _adUnitBannerNative3: String? = null,
        @JvmField val _bannerNative3IsActive: Boolean = false,
        @JvmField val _bannerNative3InIran: Boolean = false,
        @JvmField val _adUnitReward: String? = null,
        @JvmField val _rewardIsActive: Boolean = false,
        @JvmField val _adUnitRewardInterstitialDis: String? = null,
        @JvmField val _rewardInterstitialDisIsActive: Boolean = false,
        @JvmField val _adUnitRewardInterstitialCon: String? = null,
        @JvmField val _rewardInterstitialConIsActive: Boolean = false,
        @JvmField val _adUnitInterstitialDis: String? = null,
        @JvmField val _interstitialDisIsActive: Boolean = false,
        @JvmField val _adUnitInterstitialCon: String? = null,
        @JvmField val _interstitialConIsActive: Boolean = false,
        @JvmField val _isGdprActive: Boolean = false
    )

    /**
     * A flag and an optional ad, where _personalAds stays null when its key is absent.
     */
    data class PersonalAdsConfig(
        @JvmField val _showPersonalAds: Boolean = false,
        @JvmField val _personalAds: PersonalAds? = null
    )

    data class PersonalAds(
        @JvmField val _title: String? = null,
        @JvmField val _text: String? = null,
        @JvmField val _banner: String? = null,
        @JvmField val _link: String? = null
    )

    /**
     * appVersion is a Float, so a value written as 1.10 parses equal to 1.1.
     */
    data class AppUpdateConfig(
        @JvmField val _updateMessage: String? = null,
        @JvmField val _englishMessage: String? = null,
        @JvmField val appVersion: Float = 0f,
        @JvmField val isForceUpdate: Boolean = false
    )

    /**
     * One URL, null when the key is absent.
     */
    data class Data(
        @JvmField val url: String? = null
    )
}
