/*
 * Fetches details for MPC package elements and keeps only the offers whose display window contains
 * the current time. descriptorsFromBasicResponse flattens a basic response's groups, step flows
 * and element flows into descriptors. It drops elements with no categories or with category 4005
 * or 4006. digitalOfferDetails turns each descriptor into a suspended service call. The calls run
 * in the owner's lifecycle scope, so they are cancelled when that lifecycle is destroyed.
 */
@file:JvmName("MpcCampaignServiceUtilsKt")

package com.daltevan.smartshop.shopping.fragments

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.daltevan.smartshop.webservices.OnServiceResultListener
import com.daltevan.smartshop.webservices.mpc.MpcCampaignService
import com.daltevan.smartshop.webservices.mpc.MpcDigitalOffersBasicResponse
import com.daltevan.smartshop.webservices.mpc.MpcPackageElement
import com.daltevan.smartshop.webservices.mpc.MpcPackageElementDescriptor
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import timber.log.Timber

/**
 * Wraps the callback based detail request into a suspending call.
 */
private suspend fun digitalOfferDetail(
    service: MpcCampaignService,
    descriptor: MpcPackageElementDescriptor
): MpcPackageElement = suspendCoroutine { continuation ->
    service.digitalOfferDetail(descriptor, object : OnServiceResultListener<MpcPackageElement> {
        // An unauthorized reply becomes an IllegalStateException carrying the message, so callers
        // treat it like any failed request.
        override fun onUnauthorized(message: String?) {
            continuation.resumeWithException(
                IllegalStateException(message)
            )
        }

        override fun onError(t: Throwable) {
            continuation.resumeWithException(t)
        }

        override fun onSuccess(response: MpcPackageElement) {
            continuation.resume(response)
        }
    })
}

fun digitalOfferDetails(
    lifecycleOwner: LifecycleOwner,
    service: MpcCampaignService,
    descriptors: List<MpcPackageElementDescriptor>,
    callback: ((List<MpcPackageElement>) -> Unit)
) {
    // lifecycleScope runs on the main dispatcher, so the callback is also invoked on the main
    // thread.
    lifecycleOwner.lifecycleScope.launch {
        // All detail requests run at once; an offer whose request fails is logged and left out.
        val dates = descriptors.map { descriptor ->
            async {
                try {
                    digitalOfferDetail(service, descriptor)
                } catch (e: Throwable) {
                    // Error replies arrive as java.lang.Error (see ErrorUtils).
                    Timber.e(e)
                    // Null marks a failed request. Catching inside async keeps one failure from
                    // cancelling the sibling requests.
                    null
                }
            }
        }.awaitAll().filterNotNull()

        // The pattern is day.month.year hour:minute:second; a showValidFrom or showValidTo string
        // in another shape makes parse throw, and that offer is dropped.
        val format = SimpleDateFormat("dd.MM.yyyy HH:mm:ss", Locale.getDefault())
        // A single reference instant is used for every offer, taken after all the details have
        // arrived.
        val start = Date()
        callback.invoke(
            dates
                .filter {
                    try {
                        val validFrom = format.parse(it.showValidFrom) ?: return@filter false
                        val validTo = format.parse(it.showValidTo) ?: return@filter false
                        // Both bounds are inclusive, so an offer whose validTo equals now still
                        // passes.
                        start >= validFrom && start <= validTo
                    } catch (e: ParseException) {
                        Timber.e(e)
                        false
                    }
                }
        )
    }
}

fun descriptorsFromBasicResponse(response: MpcDigitalOffersBasicResponse): List<MpcPackageElementDescriptor> {
    val DIGITAL_COUPONS = setOf(4005, 4006)
    // Null groups, flows or element lists count as empty instead of failing.
    return (response.packageElementsGroups ?: emptyList())
        .flatMap { group ->
            (group.stepFlows ?: emptyList()).flatMap { flow ->
                (flow.packageElementFlows ?: emptyList())
                    .filter {
                        it.categories.isNotEmpty()
                    }.filter {
                        val categories = it.categories.toSet()
                        // For example, categories [12, 4005] intersect to {4005}, so that element
                        // is dropped, while [12] gives an empty set and is kept.
                        val commonDigital = categories intersect DIGITAL_COUPONS
                        commonDigital.isEmpty()
                    }.map {
                        MpcPackageElementDescriptor(
                            packageElementId = it.packageElementId,
                            flowId = it.flowId
                        )
                    }
            }
        }
}
