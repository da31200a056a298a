package com.galvino.letstalk.constructor;

/**
 * The content (question) and syntax (answer) written to a CS_ table.
 */
public class TopicInfoForBackUpData {
    String question, answer;

    public TopicInfoForBackUpData(String question, String answer) {
        this.question = question;
        this.answer = answer;
    }

    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }
}
