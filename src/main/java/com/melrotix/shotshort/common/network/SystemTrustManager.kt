/*
 * Validates server certificate chains by delegating them to the platform's default X509 trust
 * managers. A chain passes only if every default trust manager accepts it. A null or empty chain
 * is rejected before any of them is consulted.
 */
package com.melrotix.shotshort.common.network

import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.cert.CertificateException
import java.security.cert.X509Certificate

import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

class SystemTrustManager : X509TrustManager {

    override fun checkClientTrusted(chain: Array<X509Certificate>?, authType: String?) {
        // Client certificates are not checked
    }

    @Throws(CertificateException::class)
    override fun checkServerTrusted(chain: Array<X509Certificate>?, authType: String?) {
        if (chain == null) {
            throw CertificateException("checkServerTrusted: X509Certificate array is null")
        }

        if (chain.isEmpty()) {
            throw CertificateException("checkServerTrusted: X509Certificate is empty")
        }

        // A new factory is built on each check, and failures to create or initialize it are
        // rethrown as CertificateException, so callers see a single exception type.
        try {
            val tmf = TrustManagerFactory.getInstance("X509")
            tmf.init(null as KeyStore?) // 使用系统默认信任管理器

            for (trustManager in tmf.trustManagers) {
                (trustManager as X509TrustManager).checkServerTrusted(chain, authType)
            }
        } catch (e: NoSuchAlgorithmException) {
            throw CertificateException(e)
        } catch (e: KeyStoreException) {
            throw CertificateException(e)
        }
    }

    override fun getAcceptedIssuers(): Array<X509Certificate> {
        return arrayOf()
    }
}
