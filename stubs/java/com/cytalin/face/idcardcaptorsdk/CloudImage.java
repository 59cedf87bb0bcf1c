// Stand-in for the face SDK's ID-card captor (com.cytalin.face.idcardcaptorsdk): a captured image.
package com.cytalin.face.idcardcaptorsdk;

/**
 * image holds the captured frame as JPEG bytes.
 */
public class CloudImage {
    public byte[] image;

    public CloudImage(byte[] image) {
        this.image = image;
    }
}
