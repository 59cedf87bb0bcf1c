/*
 * Holds a liveness-check result: an int flag for whether the check passed and the URL of the face
 * image or video.
 */
package com.cyvora.bank.my.bean;

public class LivenessModel {
    private int passed; //活体检测是否通过
    private String face_url; //人脸图或者视频url

    public String getFace_url() {
        return face_url;
    }

    public int getPassed() {
        return passed;
    }

    public void setFace_url(String face_url) {
        this.face_url = face_url;
    }

    public void setPassed(int passed) {
        this.passed = passed;
    }
}
