/*
 * Builds the state of a premium-plans screen and starts billing purchase flows, turning every
 * failure into a returned value instead of a thrown exception. The purchase methods call the
 * BillingHelper directly and map its exceptions to AccessResult, logging each one to Crashlytics
 * first. Loading reads the auth response from SessionManager, works out the user's tier from the
 * plan id and type, asks the helper for SKU details and prices, and builds two UI models wrapped
 * in PlanState. Loading also reads and clears a one-shot FORCE_SHOW_TAB preference, so two loads
 * in a row can decide plan visibility differently.
 */
package unnamed

import com.crashlytics.android.Crashlytics
import kotlin.math.abs
import mix.mixupload.R
import mix.mixupload.data.login.dto.PremiumPlanDTO
import androidx.fragment.app.FragmentActivity

/**
 * Собирает данные экрана премиум-тарифов и вызывает операции биллинга
 */
class PremiumPlanInteractor(
    private val resources: StringResolver,
    @JvmField val planRepository: BillingHelper
) {

    /** Вызывает операцию биллинга для указанного тарифа и сводит ошибки к [AccessResult] */
    suspend fun checkPlanAccess(plan: Int, host: FragmentActivity): AccessResult {
        // Any normal return from launchPurchaseFlow counts as Granted; the result carries nothing
        // else from the billing call.
        return try {
            planRepository.launchPurchaseFlow(plan, host)
            AccessResult.Granted
        } catch (ex: Exception) {
            // Every caught exception is logged before it is mapped, including NoPlanException,
            // which becomes the non-error NoPlan outcome.
            Crashlytics.logException(ex)
            // The first matching type wins; any exception other than the two listed maps to the
            // generic error text.
            when (ex) {
                is NoPlanException -> AccessResult.NoPlan
                is SimpleException -> AccessResult.Error(resources.getString(R.string.google_service_unavailable_message))
                else -> AccessResult.Error(resources.getString(R.string.generic_error_message))
            }
        }
    }

    /** То же, что [checkPlanAccess], с тарифом 0 */
    suspend fun refreshPremiumState(host: FragmentActivity): AccessResult {
        return try {
            // Passes plan 0 to the same purchase call, and the catch below repeats the one in
            // checkPlanAccess, so a change to the error mapping has to be made in both places.
            planRepository.launchPurchaseFlow(0, host)
            AccessResult.Granted
        } catch (ex: Exception) {
            Crashlytics.logException(ex)
            when (ex) {
                is NoPlanException -> AccessResult.NoPlan
                is SimpleException -> AccessResult.Error(resources.getString(R.string.google_service_unavailable_message))
                else -> AccessResult.Error(resources.getString(R.string.generic_error_message))
            }
        }
    }

    /** Загружает данные по всем доступным планам + статус подписки пользователя */
    suspend fun loadPremiumPlans(host: FragmentActivity): Result2<PlanState> {
        return try {
            val authResponse = SessionManager.getAuthResponse(true)
            // A missing premiumPlan throws a NullPointerException here, and the outer catch turns
            // it into the generic failure message.
            val premiumPlan = authResponse.premiumPlan!!
            val freePlan = PremiumPlanDTO(0, "MixFree", emptyList(), "", "", "musicpro1_subscription")
            val mobilePlan = PremiumPlanDTO(8, "Mobile", listOf("high_quality"), "09 июня 2020", "mobile", "musicpro1_subscription")
            val proPlan = PremiumPlanDTO(
                2, "MusicPRO", listOf("high_quality", "download", "offline", "locked"),
                "22 января 2025", "pro", "musicpro6_subscription"
            )

            val currentUserPlanId = premiumPlan.id
            // Free means id 0 whatever the type is, while mobile and pro come from a
            // case-insensitive match on type. A plan with id 0 and type pro sets both isFree and
            // isPRO, and the when blocks below check isFree first.
            val isFree = currentUserPlanId == 0
            val isMobilePlan = "mobile".equals(premiumPlan.type, ignoreCase = true)
            val isPRO = "pro".equals(premiumPlan.type, ignoreCase = true)

            // One-shot override for plan visibility; an absent or empty value leaves the decision
            // to the tier.
            val storedValue = SessionManager.prefManager.getString("FORCE_SHOW_TAB")
            val showPlans = if (storedValue.isNullOrEmpty()) {
                // Without an override, the plans tab shows for free and mobile users only.
                isFree || isMobilePlan
            } else {
                // значение одноразовое: сбрасываем после чтения
                SessionManager.prefManager.putString("FORCE_SHOW_TAB", "")
                // Any non-empty value other than pro, in any case, turns the tab on, and pro turns
                // it off. Example: a stored value of PRO gives false, and mobile gives true.
                !"pro".equals(storedValue, ignoreCase = true)
            }

            // The checks run in order, so a user who is neither free nor matches either type gets
            // the literal status Not Defined.
            val status = when {
                isFree -> "FREE"
                isMobilePlan -> "MOBILE"
                isPRO -> "PRO"
                else -> "Not Defined"
            }
            // The status prefix and the free-tier text come from SessionManager.resourceManager,
            // while the other strings use the injected resolver.
            val subtitle = "${SessionManager.resourceManager.getString(R.string.current_status)} $status"
            val planType = when {
                isFree -> SessionManager.resourceManager.getString(R.string.some_features_locked)
                // Mobile users see the till text and the end date only when dateEnds is non-empty;
                // otherwise the line is blank.
                isMobilePlan -> if (!premiumPlan.dateEnds.isNullOrEmpty()) "${resources.getString(R.string.till)} ${premiumPlan.dateEnds}" else ""
                // PRO users without an end date fall through to the empty string. The subscription
                // label is joined straight onto the till text, with no separator added here.
                isPRO && !premiumPlan.dateEnds.isNullOrEmpty() -> {
                    // перед датой окончания показываем название последней подписки
                    val subPeriod = planRepository.subscriptionLabel(premiumPlan.lastPremiumPlanSubscriptionId.orEmpty())
                    "$subPeriod${resources.getString(R.string.till)} ${premiumPlan.dateEnds}"
                }
                else -> ""
            }
            // Free users get one fixed color and every other tier gets the second one; both UI
            // models use the same value.
            val statusColor = if (isFree) "#4A4E56" else "#E61F47"

            // получаем список фич для отображения со статусами
            val firstSubFeatures = arrayListOf<FeatureItem>()
            // First feature list: all four entries are enabled together for any non-free user, and
            // the icon variant follows the same flag.
            firstSubFeatures.add(FeatureItem(
                if (isFree) R.drawable.ic_unlimited_hq_streaming_disabled_24 else R.drawable.ic_unlimited_hq_streaming_enabled_24,
                R.string.unlimited_hq_streaming, !isFree, R.string.application_only
            ))
            firstSubFeatures.add(FeatureItem(
                if (isFree) R.drawable.ic_offline_mode_disabled_24 else R.drawable.ic_offline_mode_enabled_24,
                R.string.offline_mode, !isFree, R.string.application_only
            ))
            firstSubFeatures.add(FeatureItem(
                if (isFree) R.drawable.ic_nickname_highlighting_disabled_24 else R.drawable.ic_nickname_highlighting_enabled_24,
                R.string.nickname_highlighting, !isFree
            ))
            firstSubFeatures.add(FeatureItem(
                if (isFree) R.drawable.ic_no_advertising_disabled_24 else R.drawable.ic_no_advertising_enabled_24,
                R.string.no_advertising, !isFree
            ))

            // получаем список фич для отображения со статусами
            val secondSubFeatures = arrayListOf<FeatureItem>()
            // Second feature list: downloads, streaming and more features need PRO, while offline
            // mode is also enabled for mobile users.
            secondSubFeatures.add(FeatureItem(
                if (isPRO) R.drawable.ic_hq_downloads_enabled_24 else R.drawable.ic_hq_downloads_disabled_24,
                R.string.hq_downloads, isPRO, R.string.app_and_web
            ))
            secondSubFeatures.add(FeatureItem(
                if (isPRO) R.drawable.ic_unlimited_hq_streaming_enabled_24 else R.drawable.ic_unlimited_hq_streaming_disabled_24,
                R.string.unlimited_hq_streaming, isPRO, R.string.app_and_web
            ))
            secondSubFeatures.add(FeatureItem(
                if (isPRO || isMobilePlan) R.drawable.ic_offline_mode_enabled_24 else R.drawable.ic_offline_mode_disabled_24,
                R.string.offline_mode, isPRO || isMobilePlan, R.string.application_only
            ))
            secondSubFeatures.add(FeatureItem(
                if (isPRO) R.drawable.ic_more_features_enabled_24 else R.drawable.ic_more_features_disabled_24,
                R.string.more_features, isPRO, R.string.web
            ))

            // The mobile SKU price is fetched only for PRO users and for free users who had a
            // subscription before; everyone else gets a null price.
            val skuDetails = if (isPRO || (isFree && !premiumPlan.lastPremiumPlanSubscriptionId.isNullOrEmpty())) {
                planRepository.fetchMobileSkuDetails(host).price
            } else null
            val price = skuDetails
            val pricePeriod = " ${resources.getString(R.string.per_month)}"
            // The redirect flag is off only for mobile users.
            val showRedirect = !isMobilePlan
            val buttonTitle: String
            val subtitle1: String?

            // для бесплатного плана без прошлых подписок показываем пробный период
            if (isFree && premiumPlan.lastPremiumPlanSubscriptionId.isNullOrEmpty()) {
                // Trial-eligible users are free users with no earlier subscription id, and the
                // same condition picks the trial branch in each of the four option blocks below.
                // The mobile SKU details are fetched again here and once more for the subtitle,
                // not reused.
                val mobileSkuDetails = planRepository.fetchMobileSkuDetails(host)
                val skuTitle = mobileSkuDetails.freeTrialPeriod
                val mobilePeriod = skuTitle.toPeriod()
                // Each period part is appended only when it is positive, and the trial word only
                // when something comes before it. Example: 0 years, 1 month and 3 days gives 1
                // months-word 3 days_few-word trial-word; an all-zero period gives an empty title.
                buttonTitle = buildString {
                    if (mobilePeriod.years > 0) append("${mobilePeriod.years} ${resources.getString(R.string.year)} ") // 1 год
                    if (mobilePeriod.months > 0) append("${mobilePeriod.months} ${resources.getString(R.string.months)} ") // 6 месяцев
                    // A day count above 4 picks days_many and 1 to 4 picks days_few, so 5 days
                    // uses days_many and 3 uses days_few.
                    if (mobilePeriod.days > 0) append("${mobilePeriod.days} ${
                        resources.getString(if (mobilePeriod.days > 4) R.string.days_many else R.string.days_few)} ") // 2 дня
                    if (isNotEmpty()) append(resources.getString(R.string.trial)) // пробной
                }
                // An empty title leaves the button text blank, because this branch has no fallback
                // label.
                if (buttonTitle.isNotEmpty()) {
                    // если указан пробный период, указываем стоимость после него
                    subtitle1 = "${planRepository.fetchMobileSkuDetails(host).price} ${resources.getString(R.string.after_trial)}"
                } else {
                    // если нет просто не показываем стоимость по тарифу
                    subtitle1 = null
                }
            } else {
                subtitle1 = null
                // Users who are not trial-eligible get the upgrade-to-pro label if they are
                // mobile, and the purchase label otherwise.
                buttonTitle = if (isMobilePlan) resources.getString(R.string.upgrade_to_pro) else resources.getString(R.string.purchase)
            }

            // Both lookups run after the mobile SKU calls above. Each of the four SKUs must be
            // present in allSubscriptions, or the !! lookups below throw and the load ends with
            // the generic failure.
            val allSubscriptions = planRepository.fetchSubscriptionDetails(host)
            val prices = planRepository.fetchSubscriptionPrices(host)

            // 0 discount
            val oneMonth = allSubscriptions.firstOrNull { it.sku == "musicpro1_subscription" }!!
            // The one-month option has a fixed 0% label because the other discounts are measured
            // against its price.
            val oneDiscount = "0% ${resources.getString(R.string.discount)}"
            val oneSubTitle: String?
            val oneSubscriptionPeriod: String
            val oneSubscriptionEnabled: Boolean
            val oneIsInCurrentPlan: Boolean
            // Each duration uses the same four-way rule, and the first match wins. Mobile users
            // see an enabled upgrade entry, trial-eligible free users see the trial label and the
            // price after the trial, and a PRO user whose last subscription id matches this SKU,
            // ignoring case, sees a disabled active-now entry marked current. Everyone else sees
            // an enabled purchase entry.
            when {
                isMobilePlan -> {
                    // из мобильного тарифа может перейти только в pro
                    oneSubTitle = null
                    // Mobile users get an enabled upgrade entry for every duration and never an
                    // active-now entry.
                    oneSubscriptionPeriod = resources.getString(R.string.upgrade)
                    oneSubscriptionEnabled = true
                    oneIsInCurrentPlan = false
                }
                isFree && premiumPlan.lastPremiumPlanSubscriptionId.isNullOrEmpty() -> {
                    // пользователь с бесплатным планом может активировать пробный период
                    oneSubscriptionEnabled = true
                    // Uses this SKU's own trial period, so an option can show a different trial
                    // length from the button title, which was built from the mobile SKU.
                    val trialPeriod = oneMonth.freeTrialPeriod
                    val period = trialPeriod.toPeriod()
                    oneSubscriptionPeriod = buildString {
                        if (period.years > 0) append("${period.years} ${resources.getString(R.string.year)} ") // 1 год
                        if (period.months > 0) append("${period.months} ${resources.getString(R.string.months)} ") // 6 месяцев
                        if (period.days > 0) append("${period.days} ${
                            resources.getString(if (period.days > 4) R.string.days_many else R.string.days_few)} ") // 2 дня
                        if (isNotEmpty()) append(resources.getString(R.string.trial)) // пробной
                    }
                    if (oneSubscriptionPeriod.isNotEmpty()) {
                        // если указан пробный период, указываем стоимость после него
                        oneSubTitle = "${oneMonth.price} ${resources.getString(R.string.after_trial)}"
                    } else {
                        // если нет просто не показываем стоимость по тарифу
                        oneSubTitle = null
                    }
                    oneIsInCurrentPlan = false
                }
                isPRO && "musicpro1_subscription".equals(premiumPlan.lastPremiumPlanSubscriptionId, ignoreCase = true) -> {
                    // эта подписка уже активна
                    oneSubTitle = null
                    // Only this branch disables an option. Because the last subscription id can
                    // match only one of the four distinct SKUs, at most one option is disabled.
                    oneSubscriptionPeriod = resources.getString(R.string.active_now)
                    oneSubscriptionEnabled = false
                    oneIsInCurrentPlan = true
                }
                else -> {
                    // Free users who already had a subscription and PRO users on a different SKU
                    // also end up here.
                    oneSubTitle = null
                    oneSubscriptionPeriod = resources.getString(R.string.purchase)
                    oneSubscriptionEnabled = true
                    oneIsInCurrentPlan = false
                }
            }

            // 3 discount
            val threeMonth = allSubscriptions.firstOrNull { it.sku == "musicpro3_subscription" }!!
            val threeSubscriptionPeriod: String
            val threeSubscriptionEnabled: Boolean
            val threeIsInCurrentPlan: Boolean
            val threeSubTitle: String?
            when {
                isMobilePlan -> {
                    // из мобильного тарифа может перейти только в pro
                    threeSubscriptionPeriod = resources.getString(R.string.upgrade)
                    threeIsInCurrentPlan = false
                    threeSubscriptionEnabled = true
                    threeSubTitle = null
                }
                isFree && premiumPlan.lastPremiumPlanSubscriptionId.isNullOrEmpty() -> {
                    // пользователь с бесплатным планом может активировать пробный период
                    val trialPeriod = threeMonth.freeTrialPeriod
                    val period = trialPeriod.toPeriod()
                    threeSubscriptionPeriod = buildString {
                        if (period.years > 0) append("${period.years} ${resources.getString(R.string.year)} ") // 1 год
                        if (period.months > 0) append("${period.months} ${resources.getString(R.string.months)} ") // 6 месяцев
                        if (period.days > 0) append("${period.days} ${
                            resources.getString(if (period.days > 4) R.string.days_many else R.string.days_few)} ") // 2 дня
                        if (isNotEmpty()) append(resources.getString(R.string.trial)) // пробной
                    }
                    if (threeSubscriptionPeriod.isNotEmpty()) {
                        // если указан пробный период, указываем стоимость после него
                        threeSubTitle = "${threeMonth.price} ${resources.getString(R.string.after_trial)}"
                    } else {
                        // если нет просто не показываем стоимость по тарифу
                        threeSubTitle = null
                    }
                    threeSubscriptionEnabled = true
                    threeIsInCurrentPlan = false
                }
                isPRO && "musicpro3_subscription".equals(premiumPlan.lastPremiumPlanSubscriptionId, ignoreCase = true) -> {
                    // эта подписка уже активна
                    threeSubscriptionPeriod = resources.getString(R.string.active_now)
                    threeIsInCurrentPlan = true
                    threeSubTitle = null
                    threeSubscriptionEnabled = false
                }
                else -> {
                    threeSubscriptionPeriod = resources.getString(R.string.purchase)
                    threeIsInCurrentPlan = false
                    threeSubTitle = null
                    threeSubscriptionEnabled = true
                }
            }
            // The three-month price is compared with three one-month prices in micros, and the
            // ratio is truncated to a whole number before it is taken from 100. Example: a monthly
            // price of 5_000_000 and a quarterly price of 12_000_000 give 15_000_000;
            // 12_000_000*100/15_000_000 = 80, so the discount is 20%.
            val threeMonthsPrice = 3 * oneMonth.priceAmountMicros
            // The saving is shown in whole currency units as a Double, so it prints like 3.0.
            // Because of abs it stays positive even when the bundle costs more than the monthly
            // total, while the discount then goes negative.
            val value2 = (abs(threeMonthsPrice - threeMonth.priceAmountMicros) / 1_000_000.0)
            val threeMonthsDiscount = (100 - ((threeMonth.priceAmountMicros * 100) / threeMonthsPrice).toInt())

            // 6 discount
            val sixMonths = allSubscriptions.firstOrNull { it.sku == "musicpro6_subscription" }!!
            val sixSubscriptionPeriod: String
            val sixIsInCurrentPlan: Boolean
            val sixSubTitle: String?
            val sixSubscriptionEnabled: Boolean
            when {
                isMobilePlan -> {
                    // из мобильного тарифа может перейти только в pro
                    sixSubscriptionPeriod = resources.getString(R.string.upgrade)
                    sixIsInCurrentPlan = false
                    sixSubTitle = null
                    sixSubscriptionEnabled = true
                }
                isFree && premiumPlan.lastPremiumPlanSubscriptionId.isNullOrEmpty() -> {
                    // пользователь с бесплатным планом может активировать пробный период
                    val trialPeriod = sixMonths.freeTrialPeriod
                    val period = trialPeriod.toPeriod()
                    sixSubscriptionPeriod = buildString {
                        if (period.years > 0) append("${period.years} ${resources.getString(R.string.year)} ") // 1 год
                        if (period.months > 0) append("${period.months} ${resources.getString(R.string.months)} ") // 6 месяцев
                        if (period.days > 0) append("${period.days} ${
                            resources.getString(if (period.days > 4) R.string.days_many else R.string.days_few)} ") // 2 дня
                        if (isNotEmpty()) append(resources.getString(R.string.trial)) // пробной
                    }
                    sixIsInCurrentPlan = false
                    if (sixSubscriptionPeriod.isNotEmpty()) {
                        // если указан пробный период, указываем стоимость после него
                        sixSubTitle = "${sixMonths.price} ${resources.getString(R.string.after_trial)}"
                    } else {
                        // если нет просто не показываем стоимость по тарифу
                        sixSubTitle = null
                    }
                    sixSubscriptionEnabled = true
                }
                isPRO && "musicpro6_subscription".equals(premiumPlan.lastPremiumPlanSubscriptionId, ignoreCase = true) -> {
                    // эта подписка уже активна
                    sixSubscriptionPeriod = resources.getString(R.string.active_now)
                    sixSubTitle = null
                    sixIsInCurrentPlan = true
                    sixSubscriptionEnabled = false
                }
                else -> {
                    sixSubscriptionPeriod = resources.getString(R.string.purchase)
                    sixIsInCurrentPlan = false
                    sixSubTitle = null
                    sixSubscriptionEnabled = true
                }
            }
            // Same calculation against six monthly prices. Example: a monthly price of 5_000_000
            // and a half-year price of 24_000_000 give 30_000_000, a ratio of 80, a 20% discount
            // and a saving of 6.0.
            val sixMonthsPrice = 6 * oneMonth.priceAmountMicros
            val value3 = (abs(sixMonthsPrice - sixMonths.priceAmountMicros) / 1_000_000.0)
            val sixMonthsDiscount = (100 - ((sixMonths.priceAmountMicros * 100) / sixMonthsPrice).toInt())

            // 12 discount
            val twelveMonths = allSubscriptions.firstOrNull { it.sku == "musicpro12_subscription" }!!
            val isInCurrentPlan: Boolean
            val subscriptionPeriod: String
            val subTitle: String?
            val subscriptionEnabled: Boolean
            when {
                isMobilePlan -> {
                    // из мобильного тарифа может перейти только в pro
                    isInCurrentPlan = false
                    subscriptionPeriod = resources.getString(R.string.upgrade)
                    subscriptionEnabled = true
                    subTitle = null
                }
                isFree && premiumPlan.lastPremiumPlanSubscriptionId.isNullOrEmpty() -> {
                    // пользователь с бесплатным планом может активировать пробный период
                    val trialPeriod = twelveMonths.freeTrialPeriod
                    val period = trialPeriod.toPeriod()
                    subscriptionPeriod = buildString {
                        if (period.years > 0) append("${period.years} ${resources.getString(R.string.year)} ") // 1 год
                        if (period.months > 0) append("${period.months} ${resources.getString(R.string.months)} ") // 6 месяцев
                        if (period.days > 0) append("${period.days} ${
                            resources.getString(if (period.days > 4) R.string.days_many else R.string.days_few)} ") // 2 дня
                        if (isNotEmpty()) append(resources.getString(R.string.trial)) // пробной
                    }
                    isInCurrentPlan = false
                    if (subscriptionPeriod.isNotEmpty()) {
                        // если указан пробный период, указываем стоимость после него
                        subTitle = "${twelveMonths.price} ${resources.getString(R.string.after_trial)}"
                    } else {
                        // если нет просто не показываем стоимость по тарифу
                        subTitle = null
                    }
                    subscriptionEnabled = true
                }
                isPRO && "musicpro12_subscription".equals(premiumPlan.lastPremiumPlanSubscriptionId, ignoreCase = true) -> {
                    // эта подписка уже активна
                    subscriptionPeriod = resources.getString(R.string.active_now)
                    subTitle = null
                    isInCurrentPlan = true
                    subscriptionEnabled = false
                }
                else -> {
                    subscriptionPeriod = resources.getString(R.string.purchase)
                    isInCurrentPlan = false
                    subTitle = null
                    subscriptionEnabled = true
                }
            }
            // Same calculation against twelve monthly prices. Example: a monthly price of
            // 5_000_000 and a yearly price of 42_000_000 give 60_000_000, a ratio of 70, a 30%
            // discount and a saving of 18.0.
            val twelveMonthsPrice = 12 * oneMonth.priceAmountMicros
            val value4 = (abs(twelveMonthsPrice - twelveMonths.priceAmountMicros) / 1_000_000.0)
            val twelveMonthsDiscount = (100 - ((twelveMonths.priceAmountMicros * 100) / twelveMonthsPrice).toInt())

            // The three-month current flag is not part of this check, and the result decides that
            // option's isInCurrentPlan argument below.
            val isAnyOfCurrent = isInCurrentPlan || sixIsInCurrentPlan || oneIsInCurrentPlan

            // 1, 3, 6 и 12 месяцев
            val allPlans = arrayListOf<PlanOption>()
            // Options are listed in the order 1, 3, 6, 12, with ids equal to their month counts.
            // The one-month entry has no monthly price and no economy line.
            allPlans.add(PlanOption(
                id = 1, title = oneSubscriptionPeriod, enabled = oneSubscriptionEnabled, subTitle = oneSubTitle,
                subscriptionPeriod = resources.getString(R.string.one_month_subscription),
                discount = oneDiscount, price = oneMonth.price,
                pricePeriod = "/ ${resources.getString(R.string.month)}",
                monthlyPrice = null, monthlyPeriod = null, isInCurrentPlan = oneIsInCurrentPlan
            ))
            // When none of the one-, six- or twelve-month options is current, the three-month
            // option is reported as current; otherwise it keeps its own flag. Its monthlyPrice
            // comes from fetchSubscriptionPrices, while its price and discount come from the SKU
            // details.
            allPlans.add(PlanOption(
                id = 3, title = threeSubscriptionPeriod, enabled = threeSubscriptionEnabled, subTitle = threeSubTitle,
                subscriptionPeriod = resources.getString(R.string.three_months_subscription),
                discount = "$threeMonthsDiscount% ${resources.getString(R.string.discount)}",
                price = threeMonth.price, pricePeriod = "/ ${resources.getString(R.string.three_months_subscription)}",
                monthlyPrice = prices.threeMonthsPrice,
                monthlyPeriod = "${resources.getString(R.string.economy)} $value2",
                isInCurrentPlan = if (isAnyOfCurrent) threeIsInCurrentPlan else true
            ))
            allPlans.add(PlanOption(
                id = 6, title = sixSubscriptionPeriod, enabled = sixSubscriptionEnabled, subTitle = sixSubTitle,
                subscriptionPeriod = resources.getString(R.string.six_months_subscription),
                discount = "$sixMonthsDiscount% ${resources.getString(R.string.discount)}",
                price = sixMonths.price,
                pricePeriod = "/ ${resources.getString(R.string.six_months_subscription)}",
                monthlyPrice = prices.sixMonthsPrice,
                monthlyPeriod = "${resources.getString(R.string.economy)} $value3",
                isInCurrentPlan = sixIsInCurrentPlan
            ))
            allPlans.add(PlanOption(
                id = 12, title = subscriptionPeriod, enabled = subscriptionEnabled, subTitle = subTitle,
                subscriptionPeriod = resources.getString(R.string.twelve_months_subscription),
                discount = "$twelveMonthsDiscount% ${resources.getString(R.string.discount)}",
                price = twelveMonths.price,
                pricePeriod = "/ ${resources.getString(R.string.twelve_months_subscription)}",
                monthlyPrice = prices.twelveMonthsPrice,
                monthlyPeriod = "${resources.getString(R.string.economy)} $value4",
                isInCurrentPlan = isInCurrentPlan
            ))

            // Arguments are positional, so their order must match the SubscriptionMobileUiModel
            // constructor. Price may be null, and subtitle1 is null outside the trial branch.
            val mobileModel = SubscriptionMobileUiModel(
                subtitle,
                planType,
                statusColor,
                firstSubFeatures,
                price,
                pricePeriod,
                buttonTitle,
                subtitle1,
                showRedirect
            )
            // Shares the status, subtitle and color with the mobile model, but carries the second
            // feature list and the four options.
            val permissionsModel = PlanList(
                currentStatus = subtitle,
                subTitle = planType,
                subTitleColor = statusColor,
                features = secondSubFeatures,
                plans = allPlans
            )
            // showPlans comes from the override-or-tier rule near the top.
            val result = PlanState(showPlans, mobileModel, permissionsModel)
            Result2.Success(result)
        } catch (ex: Exception) {
            // Unlike the purchase methods, this catch has no special case for NoPlanException, so
            // it maps to the generic message.
            Crashlytics.logException(ex)
            when (ex) {
                is SimpleException -> Result2.Failure(resources.getString(R.string.google_service_unavailable_message))
                else -> Result2.Failure(resources.getString(R.string.generic_error_message))
            }
        }
    }
}
