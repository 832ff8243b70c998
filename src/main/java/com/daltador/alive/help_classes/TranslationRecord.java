package com.daltador.alive.help_classes;

/**
 * What a translate panel holds: both languages, the text typed, its translation and its
 * transcription. A panel hands it out on submit and shows it again from it. The two panels read
 * it under their own names (getFromLang or getSourceLanguage, getInText or getInputText, ...).
 */
public class TranslationRecord {
    private final String sourceLanguage;
    private final String targetLanguage;
    private final String inputText;
    private final String outputText;
    private final String transcription;

    public TranslationRecord(String sourceLanguage, String targetLanguage, String inputText, String outputText, String transcription) {
        this.sourceLanguage = sourceLanguage;
        this.targetLanguage = targetLanguage;
        this.inputText = inputText;
        this.outputText = outputText;
        this.transcription = transcription;
    }

    public String getSourceLanguage() {
        return sourceLanguage;
    }

    public String getTargetLanguage() {
        return targetLanguage;
    }

    public String getInputText() {
        return inputText;
    }

    public String getOutputText() {
        return outputText;
    }

    public String getTranscription() {
        return transcription;
    }

    public String getFromLang() {
        return sourceLanguage;
    }

    public String getToLang() {
        return targetLanguage;
    }

    public String getInText() {
        return inputText;
    }

    public String getOutText() {
        return outputText;
    }
}
