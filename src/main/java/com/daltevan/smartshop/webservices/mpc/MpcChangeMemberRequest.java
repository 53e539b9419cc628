/*
 * Builds the request body that submits a list of form answers, such as
 * MpcApplicationFormAnswerInput instances, against one questionnaire id.
 */
package com.daltevan.smartshop.webservices.mpc;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MpcChangeMemberRequest {

    @SerializedName("questionnaireId")
    private Integer questionnaireId;

    /**
     * The field is initialized to true, is final and has no setter, so every instance made through
     * the constructor serializes ignoreInvalidData as true.
     */
    @SerializedName("ignoreInvalidData")
    private final Boolean ignoreInvalidData = true;

    @SerializedName("answers")
    private List<MpcApplicationFormAnswerInput> answers;


    /**
     * The answers list is stored by reference, not copied, so changes the caller later makes to
     * that list appear in the serialized body.
     */
    public MpcChangeMemberRequest(Integer questionnaireId, List<MpcApplicationFormAnswerInput> answers) {
        this.questionnaireId = questionnaireId;
        this.answers = answers;
    }


    public List<MpcApplicationFormAnswerInput> getAnswers() {
        return answers;
    }


    public Boolean getIgnoreInvalidData() {
        return ignoreInvalidData;
    }


    public Integer getQuestionnaireId() {
        return questionnaireId;
    }


    public void setAnswers(List<MpcApplicationFormAnswerInput> answers) {
        this.answers = answers;
    }


    public void setQuestionnaireId(Integer questionnaireId) {
        this.questionnaireId = questionnaireId;
    }
}
