/*
 * User implementation whose state is held in public mutable fields, filled either directly or
 * through setters. Its identifier comes from the numeric memberId turned into text, and its card
 * is held as an MpcCard. The fields carry no serialization annotations, so their Java names are
 * the only names they have.
 */
package com.daltevan.smartshop.core.datamodel;

import androidx.annotation.NonNull;

import org.jetbrains.annotations.Nullable;

public class MpcUser implements User
{

    public MpcCard card;
    public String ticket;
    public String username;

    /**
     * accountId and memberId are primitives that stay 0 until they are set.
     */
    public int accountId;
    public String lastName;
    public int memberId;
    public boolean selfScanPermit;
    public boolean selfScanTermAgreement;

    /**
     * ecrmId and mpcToken start null and stay null until set, so getEcrmId and getMpcToken can
     * return null.
     */
    public String ecrmId = null;

    public MpcToken mpcToken = null;

    /**
     * Implements the interface setter by casting the general Card to MpcCard, so a different Card
     * implementation throws ClassCastException.
     */
    @Override
    public void setCard(final Card card)
    {
        this.card = (MpcCard) card;
    }

    @Nullable
    @Override
    public MpcCard getCard()
    {
        return card;
    }

    /**
     * Overload for a caller whose argument is statically typed as MpcCard; the call binds here and
     * skips the cast.
     */
    public void setCard(final MpcCard card)
    {
        this.card = card;
    }

    public int getAccountId()
    {
        return accountId;
    }

    @Nullable
    @Override
    public String getEcrmId()
    {
        return ecrmId;
    }

    /**
     * Built from memberId, so an unset member id gives "0" rather than null. For example, memberId
     * 4512 yields "4512".
     */
    @NonNull
    @Override
    public String getIdentifier()
    {
        return String.valueOf(memberId);
    }

    public String getLastName()
    {
        return lastName;
    }

    public int getMemberId()
    {
        return memberId;
    }

    public MpcToken getMpcToken()
    {
        return mpcToken;
    }

    @Nullable
    @Override
    public String getTicket()
    {
        return ticket;
    }

    @Nullable
    @Override
    public String getUsername()
    {
        return username;
    }

    public boolean isSelfScanPermit()
    {
        return selfScanPermit;
    }

    public boolean isSelfScanTermAgreement()
    {
        return selfScanTermAgreement;
    }

    public void setAccountId(final int accountId)
    {
        this.accountId = accountId;
    }

    public void setEcrmId(@Nullable final String ecrmId)
    {
        this.ecrmId = ecrmId;
    }

    public void setLastName(final String lastName)
    {
        this.lastName = lastName;
    }

    public void setMemberId(final int memberId)
    {
        this.memberId = memberId;
    }

    public void setMpcToken(final MpcToken mpcToken)
    {
        this.mpcToken = mpcToken;
    }

    public void setSelfScanPermit(final boolean selfScanPermit)
    {
        this.selfScanPermit = selfScanPermit;
    }

    public void setSelfScanTermAgreement(final boolean selfScanTermAgreement)
    {
        this.selfScanTermAgreement = selfScanTermAgreement;
    }

    @Override
    public void setTicket(@Nullable final String ticket)
    {
        this.ticket = ticket;
    }

    @Override
    public void setUsername(@Nullable final String username)
    {
        this.username = username;
    }

}
