/*
 * qrCodeUrl has no setter, so it stays null unless set reflectively.
 */
package com.eldavel.bean.res;

/**
 * QR code of the app download page.
 */
public class AppDownloadQRCodeRes {
    private String qrCodeUrl;

    public String getQrCodeUrl() {
        return qrCodeUrl;
    }
}
