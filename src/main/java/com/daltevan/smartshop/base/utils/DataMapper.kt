/*
 * Converts MPC web-service responses into the app's core data models, and a null response maps to
 * null. getMpcUser builds on the token and card mappers, and getStoreLocation builds on the
 * address, data and city mappers. A change to a nested mapper therefore shows up in the outer
 * result.
 */
package com.daltevan.smartshop.base.utils

import com.daltevan.smartshop.core.datamodel.MpcCard
import com.daltevan.smartshop.core.datamodel.MpcToken
import com.daltevan.smartshop.core.datamodel.MpcUser
import com.daltevan.smartshop.core.datamodel.mpcLocation.MpcAddress
import com.daltevan.smartshop.core.datamodel.mpcLocation.MpcCity
import com.daltevan.smartshop.core.datamodel.mpcLocation.MpcData
import com.daltevan.smartshop.core.datamodel.mpcLocation.MpcStoreLocation
import com.daltevan.smartshop.webservices.mpc.response.MpcCardResponse
import com.daltevan.smartshop.webservices.mpc.response.MpcTokenResponse
import com.daltevan.smartshop.webservices.mpc.response.MpcUserResponse
import com.daltevan.smartshop.webservices.mpc.response.location.Address
import com.daltevan.smartshop.webservices.mpc.response.location.City
import com.daltevan.smartshop.webservices.mpc.response.location.Data
import com.daltevan.smartshop.webservices.mpc.response.location.MpcLocationResponse

/**
 * Returns null for a null response. Otherwise it returns a token with the same expiry date and
 * token string.
 */
fun getTokenForMpcUser(token: MpcTokenResponse?): MpcToken? {
    var tokenTemp: MpcToken? = null
    token?.run {
        tokenTemp = MpcToken(expiryDate = token.expiryDate, token = token.token)
    }
    return tokenTemp
}

/**
 * Keeps only the first card in the list, and its cardCode becomes cardNumber. An empty list gives
 * null.
 */
fun getCardMpcUser(cards: List<MpcCardResponse>): MpcCard? {
    var returnCard: MpcCard? = null
    val card: MpcCardResponse? = cards.run {
        if (isEmpty()) {
            null
        } else {
            first()
        }
    }
    card?.run {
        returnCard = MpcCard(
            cardId = card.cardId,
            cardNumber = card.cardCode,
            expirationDate = card.expiryDate
        )
    }
    return returnCard
}

/**
 * A null response gives null. ticket takes scanId when one is passed and the token string
 * otherwise. With scanId null and token "abc", ticket is "abc"; with no token either, ticket stays
 * null.
 */
fun getMpcUser(mpcUserResp: MpcUserResponse?,scanId: String? = null): MpcUser? {

    var mpcUser: MpcUser? = null

    mpcUserResp?.run {

        // Inside run, token on the right is the response's own token field. The local val shadows
        // it from here on, so later uses get the mapped MpcToken.
        val token = getTokenForMpcUser(token)

        mpcUser = MpcUser().apply {
            accountId = mpcUserResp.accountId
            lastName = mpcUserResp.lastName
            memberId = mpcUserResp.memberId
            selfScanPermit = mpcUserResp.selfScanPermit
            mpcToken = token
            selfScanTermAgreement = mpcUserResp.selfScanTermAgreement
            username = mpcUserResp.name
            ticket = scanId ?: token?.token
            // Only the first card of the response is mapped.
            card =  getCardMpcUser(mpcUserResp.cards)
        }
    }

    return mpcUser
}

fun getMpcCity(city: City): MpcCity {
   return MpcCity(city.cityName, city.countryCode, city.zipCode)
}

fun getMpcAddressData(data: Data): MpcData {
    return MpcData(getMpcCity(data.city), data.coordinateX, data.coordinateY, data.street)
}

fun getMpcAddress(address: Address): MpcAddress {
    return MpcAddress(address.addressId, getMpcAddressData(address.data))
}

/**
 * A null response gives null. Otherwise the mapped address, description, flags, id and name are
 * copied, and the location group's code is stored as storeCode.
 */
fun getStoreLocation(locationResponse: MpcLocationResponse?): MpcStoreLocation? {
    var storeLocation: MpcStoreLocation? = null

    locationResponse?.run {
        val address = getMpcAddress(address)
        val description = description
        val enableActivate = enableActivate
        val enableDeactivate = enableDeactivate
        val locationId = locationId
        val name = name
        val selfScanEnabled = selfScanEnabled
        // The response code is converted to Long to fit the sapoe field of MpcStoreLocation.
        val code = locationResponse.code.toLong()
        val locationGroup = locationResponse.locationGroup.code

        storeLocation = MpcStoreLocation(
            address = address,
            description = description,
            enableActivate = enableActivate,
            enableDeactivate = enableDeactivate,
            locationId = locationId,
            name = name,
            selfScanEnabled = selfScanEnabled,
            sapoe = code,
            storeCode = locationGroup
        )
    }
    return storeLocation
}
