package com.galvino.letstalk.constructor;

/**
 * One question and answer row of an info_ or CS_ table.
 */
public class TopicInfo {
    String question, answer;

    public TopicInfo(){

    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }
}
