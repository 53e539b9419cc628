/*
 * Models one answer to an application form question, serialized by Gson as
 * applicationFormQuestionId and answer. The two factory methods build answers with fixed question
 * ids, while the constructor and setters accept any id and text.
 */
package com.daltevan.smartshop.webservices.mpc;

import com.google.gson.annotations.SerializedName;

public class MpcApplicationFormAnswerInput {

    @SerializedName("applicationFormQuestionId")
    private Integer applicationFormQuestionId;

    @SerializedName("answer")
    private String answer;


    public MpcApplicationFormAnswerInput(Integer questionId, String answer) {
        applicationFormQuestionId = questionId;
        this.answer = answer;
    }


    /**
     * Encodes the flag as the string "1" for true and "0" for false, always under question id 211.
     */
    public static MpcApplicationFormAnswerInput selfScanPermitAnswer(boolean permitted) {
        return new MpcApplicationFormAnswerInput(211, permitted ? "1" : "0");
    }


    /**
     * Takes no argument and always answers "1" under question id 208, so it can only record
     * agreement.
     */
    public static MpcApplicationFormAnswerInput selfScanTermAgreementAnswer() {
        return new MpcApplicationFormAnswerInput(208, "1");
    }


    public String getAnswer() {
        return answer;
    }


    public Integer getApplicationFormQuestionId() {
        return applicationFormQuestionId;
    }


    public void setAnswer(String answer) {
        this.answer = answer;
    }


    public void setApplicationFormQuestionId(Integer applicationFormQuestionId) {
        this.applicationFormQuestionId = applicationFormQuestionId;
    }
}
