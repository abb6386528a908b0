/*
 * Holds four X.509 certificates as PEM text constants; as interface fields they are implicitly
 * public, static and final, so any class can read them without an instance. Each string is a full
 * PEM block, with BEGIN and END marker lines and every line ended by "\n". That is the text form
 * an X.509 CertificateFactory reads from a stream, as SslHelper.createSocketFactoryWithKeys does.
 * secondaryCertPem and secondaryBackupCertPem hold the same text, so a trust store built from both
 * gets the same certificate under two aliases.
 */
package app.net.ssl.cert;

/**
 * PEM-encoded certificate constants.
 */
public interface CertPems {

    /**
     * Any edit to the Base64 body changes the encoded certificate, and a character outside the
     * Base64 alphabet can make parsing throw CertificateException. SslHelper's factory method
     * catches that and returns null instead of a socket factory.
     */
    String primaryCertPem ="-----BEGIN CERTIFICATE-----\n" +
            "MIIDmTCCAoGgAwIBAgIBATANBgkqhkiG9w0BAQUFADCBmzELMAkGA1UEBhMCQ04x\n" +
            "ETAPBgNVBAgMCFNoYW5naGFpMREwDwYDVQQHDAhTaGFuZ2hhaTESMBAGA1UECgwJ\n" +
            "VHJhbnNzaW9uMQswCQYDVQQLDAJNSTEcMBoGA1UEAwwTbWlzLnNodHJhbnNzaW9u\n" +
            "LmNvbTEnMCUGCSqGSIb3DQEJARYYeGlhb3dlaS5qaUByZWFsbHl0ZWsuY29tMCAX\n" +
            "DTE2MDkzMDAyMDEzMVoYDzIxMTYwOTA2MDIwMTMxWjCBiDELMAkGA1UEBhMCQ04x\n" +
            "ETAPBgNVBAgMCFNoYW5naGFpMRIwEAYDVQQKDAlUcmFuc3Npb24xCzAJBgNVBAsM\n" +
            "Ak1JMRwwGgYDVQQDDBNtaXMuc2h0cmFuc3Npb24uY29tMScwJQYJKoZIhvcNAQkB\n" +
            "Fhh4aWFvd2VpLmppQHJlYWxseXRlay5jb20wgZ8wDQYJKoZIhvcNAQEBBQADgY0A\n" +
            "MIGJAoGBALZUiCI0EaCrj6f11uTUaw/EG5orpIKb3ltAvW/hoPXsAGSoqFcPEb+r\n" +
            "xlUBEZDy41XyZt0BKyUe/OjjGVBjV/GvVZ8l6xD0tdWUKwH8YNXhnkHZBuSNipkb\n" +
            "oFZ7lItaeIfk6Ym46J6Jx09mioXJml5Xo0n6CPB0fffHULXNeatHAgMBAAGjezB5\n" +
            "MAkGA1UdEwQCMAAwLAYJYIZIAYb4QgENBB8WHU9wZW5TU0wgR2VuZXJhdGVkIENl\n" +
            "cnRpZmljYXRlMB0GA1UdDgQWBBTudCP1vUhG051Mdgl9/vIdTD7myDAfBgNVHSME\n" +
            "GDAWgBT1RaB8i+nNJjxqslWOPOlXXni7TzANBgkqhkiG9w0BAQUFAAOCAQEAaPOO\n" +
            "QzM4CXtMcPFjQiCKgmyg/E1qkY2MAcQpBFHsebdMSHCR6kwK78k9SKQgacwd7UYw\n" +
            "eltvECmFw5yayk58Diya5L6LVXQh+igsGqwnx0+dFb4/ki6kdCpV1y461LfGegvL\n" +
            "x1vPoSJjE/SIlJD/j3RwcHMQhK8Mm6C5inSoYJonvff3wmfuMdt6q/fP4SQOJBiB\n" +
            "iK3L24g17wvcEqYt3Z0KKd92Tzu6hGwSjMh4xjglLHdaDzfjhGj12BdZGJBQmpiB\n" +
            "PtzTPDdzc5qS8h8eBK/8VdFMdQTLPseGomGakdjZHxOQzP6vguYLncyozUSqXRPQ\n" +
            "eNTOhr/MOb3L6VE2vw==\n" +
            "-----END CERTIFICATE-----\n";

    /**
     * The continuation lines are indented differently from the first constant, but only the
     * concatenated string value matters, so layout changes here have no effect on parsing.
     */
    String secondaryCertPem =
        "-----BEGIN CERTIFICATE-----\n" +
            "MIIDrTCCApWgAwIBAgIJAPkdRhs3no2HMA0GCSqGSIb3DQEBCwUAMGwxCzAJBgNV\n" +
            "BAYTAklSMQ8wDQYDVQQIDAZEdWJsaW4xDzANBgNVBAcMBkR1YmxpbjESMBAGA1UE\n" +
            "CgwJVHJhbnNzaW9uMQswCQYDVQQLDAJNSTEaMBgGA1UEAwwRKi5zaHRyYW5zc2lv\n" +
            "bi5jb20wIBcNMTcwOTA1MDMxNTUxWhgPMjExNzA4MTIwMzE1NTFaMGwxCzAJBgNV\n" +
            "BAYTAklSMQ8wDQYDVQQIDAZEdWJsaW4xDzANBgNVBAcMBkR1YmxpbjESMBAGA1UE\n" +
            "CgwJVHJhbnNzaW9uMQswCQYDVQQLDAJNSTEaMBgGA1UEAwwRKi5zaHRyYW5zc2lv\n" +
            "bi5jb20wggEiMA0GCSqGSIb3DQEBAQUAA4IBDwAwggEKAoIBAQCx6W4DzKT4duaE\n" +
            "1Nsega/8FeybfpYl7dee+5MjWywLnSzz6qPYKgVTwPesvDHSTVKM6PP4vsRs44h3\n" +
            "SA9jJuREsbq2ilUx8NDtGgW9lDXpcrrqjldYku/94IFwZhvefYnSAb8I5ZgsiZj7\n" +
            "rg1f3ZK+HdYgbo8BzXyZ2z/5p86H2UzsErs4nkHXqIb/ZipgayGLrWIeC62VXANV\n" +
            "7gLyt9+bO8j8XYH6k/E42NMSocNwIrUyF6S7LMSZKOkCvLzbFOTsFJm4DlHM181C\n" +
            "pPN9vGRVYtcinwVioBy4XrmQb6ZpZD6KgIS6yc5GxROh27xjB3ZarcVrohkjKrB3\n" +
            "ZIkr2SuLAgMBAAGjUDBOMB0GA1UdDgQWBBTURcAkTbm7nsnSc98mUT+fq5VduzAf\n" +
            "BgNVHSMEGDAWgBTURcAkTbm7nsnSc98mUT+fq5VduzAMBgNVHRMEBTADAQH/MA0G\n" +
            "CSqGSIb3DQEBCwUAA4IBAQAz6KB2U4GcwYYjNjN7sEaS7eqNl5B6XcXjB3zWbOVf\n" +
            "/iJrEKoVsnzWkqI63VFg6G0JUvkct4JZZQMugCoy8emkvXbZ+YwrfBMNWDtk9R4z\n" +
            "1h7MDNVwdzXBUhVuuD1hd8MWpDJ43TBpyoGFFEMmp83Ds1P8c6dzoci3+f0xizsE\n" +
            "vnfnxxVe+2uhqbvl33FyWABMyDdodbFGak58jKCY6/agN8x7q85P5MGxQLfbCNbG\n" +
            "CTsrPn1r22TX2AgdiAM3sjxAvyUR67Hu3eK9UHblCHn1FYvral4L2MaCwLzI9JxR\n" +
            "k8FJkYpVDIlgQOZyBIfCEtOhovBCDIgc4mWq8i+8AAPf\n" +
        "-----END CERTIFICATE-----\n";

        /**
         * The deeper indentation has no meaning; this is still a top-level constant of the
         * interface, like the others. Its value matches secondaryCertPem character for character,
         * so trusting it adds no certificate that secondaryCertPem does not already supply.
         */
        String secondaryBackupCertPem =
            "-----BEGIN CERTIFICATE-----\n" +
                "MIIDrTCCApWgAwIBAgIJAPkdRhs3no2HMA0GCSqGSIb3DQEBCwUAMGwxCzAJBgNV\n" +
                "BAYTAklSMQ8wDQYDVQQIDAZEdWJsaW4xDzANBgNVBAcMBkR1YmxpbjESMBAGA1UE\n" +
                "CgwJVHJhbnNzaW9uMQswCQYDVQQLDAJNSTEaMBgGA1UEAwwRKi5zaHRyYW5zc2lv\n" +
                "bi5jb20wIBcNMTcwOTA1MDMxNTUxWhgPMjExNzA4MTIwMzE1NTFaMGwxCzAJBgNV\n" +
                "BAYTAklSMQ8wDQYDVQQIDAZEdWJsaW4xDzANBgNVBAcMBkR1YmxpbjESMBAGA1UE\n" +
                "CgwJVHJhbnNzaW9uMQswCQYDVQQLDAJNSTEaMBgGA1UEAwwRKi5zaHRyYW5zc2lv\n" +
                "bi5jb20wggEiMA0GCSqGSIb3DQEBAQUAA4IBDwAwggEKAoIBAQCx6W4DzKT4duaE\n" +
                "1Nsega/8FeybfpYl7dee+5MjWywLnSzz6qPYKgVTwPesvDHSTVKM6PP4vsRs44h3\n" +
                "SA9jJuREsbq2ilUx8NDtGgW9lDXpcrrqjldYku/94IFwZhvefYnSAb8I5ZgsiZj7\n" +
                "rg1f3ZK+HdYgbo8BzXyZ2z/5p86H2UzsErs4nkHXqIb/ZipgayGLrWIeC62VXANV\n" +
                "7gLyt9+bO8j8XYH6k/E42NMSocNwIrUyF6S7LMSZKOkCvLzbFOTsFJm4DlHM181C\n" +
                "pPN9vGRVYtcinwVioBy4XrmQb6ZpZD6KgIS6yc5GxROh27xjB3ZarcVrohkjKrB3\n" +
                "ZIkr2SuLAgMBAAGjUDBOMB0GA1UdDgQWBBTURcAkTbm7nsnSc98mUT+fq5VduzAf\n" +
                "BgNVHSMEGDAWgBTURcAkTbm7nsnSc98mUT+fq5VduzAMBgNVHRMEBTADAQH/MA0G\n" +
                "CSqGSIb3DQEBCwUAA4IBAQAz6KB2U4GcwYYjNjN7sEaS7eqNl5B6XcXjB3zWbOVf\n" +
                "/iJrEKoVsnzWkqI63VFg6G0JUvkct4JZZQMugCoy8emkvXbZ+YwrfBMNWDtk9R4z\n" +
                "1h7MDNVwdzXBUhVuuD1hd8MWpDJ43TBpyoGFFEMmp83Ds1P8c6dzoci3+f0xizsE\n" +
                "vnfnxxVe+2uhqbvl33FyWABMyDdodbFGak58jKCY6/agN8x7q85P5MGxQLfbCNbG\n" +
                "CTsrPn1r22TX2AgdiAM3sjxAvyUR67Hu3eK9UHblCHn1FYvral4L2MaCwLzI9JxR\n" +
                "k8FJkYpVDIlgQOZyBIfCEtOhovBCDIgc4mWq8i+8AAPf\n" +
            "-----END CERTIFICATE-----\n";

    /**
     * Each constant is independent. A single socket factory can trust several of them when each is
     * passed as its own stream, and each then receives its own numeric alias in stream order.
     */
    String alternateCertPem =
            "-----BEGIN CERTIFICATE-----\n" +
                    "MIIDqTCCApGgAwIBAgIJAJ+azHuwPp4fMA0GCSqGSIb3DQEBBQUAMGoxCzAJBgNV\n" +
                    "BAYTAklSMQ8wDQYDVQQIDAZEdWJsaW4xDzANBgNVBAcMBkR1YmxpbjESMBAGA1UE\n" +
                    "CgwJVHJhbnNhY21lMQswCQYDVQQLDAJNSTEYMBYGA1UEAwwPKi50cmFuc2FjbWUu\n" +
                    "Y29tMCAXDTE3MDYxMjAyNDMzN1oYDzIxMTcwNTE5MDI0MzM3WjBqMQswCQYDVQQG\n" +
                    "EwJJUjEPMA0GA1UECAwGRHVibGluMQ8wDQYDVQQHDAZEdWJsaW4xEjAQBgNVBAoM\n" +
                    "CVRyYW5zYWNtZTELMAkGA1UECwwCTUkxGDAWBgNVBAMMDyoudHJhbnNhY21lLmNv\n" +
                    "bTCCASIwDQYJKoZIhvcNAQEBBQADggEPADCCAQoCggEBAKFWTX1Dna21J/39iGH8\n" +
                    "SC1dfL32cKDhXIVJXE4CFFOrRMV4WnkpXPuKyVNsHFvZgV+O0kEzkuJbjH4LXG+G\n" +
                    "RIyVWdvqPdAtJ7tsSqMJ0gsXz9OR1qq3/03nHmF5tFqG5FjrD+Re6bKfdBPiFyGZ\n" +
                    "geg18qDWTfYMrLtpWCEXzg2tpqUFC4jout8B9qiog9jMxcMOPK9Jp2DTS47vzVbm\n" +
                    "aCeJqdbDEdnqhHBjWCJE5M9LVHsgOppZdC1fiEw/whsmIs1MgE28ni7U1hCtfSXC\n" +
                    "VI9XSgf/mMbW+dHrR6WAM6blSWIq4t0/i2ShvCyj4cPwCUrfqduKok5QIDxAhntT\n" +
                    "CLcCAwEAAaNQME4wHQYDVR0OBBYEFJuWxabIctDYK0ckvNM+qKaJ7eE8MB8GA1Ud\n" +
                    "IwQYMBaAFJuWxabIctDYK0ckvNM+qKaJ7eE8MAwGA1UdEwQFMAMBAf8wDQYJKoZI\n" +
                    "hvcNAQEFBQADggEBAF6xKH0B3VN+YV8WFlWN4DybIdPyS6/y4uuoxBB3Mo1l2TXE\n" +
                    "SPzGNC02X8oRfBsRMS5MnOhitGntJh9pLR0nd2/E1OISK2SXNj6PIv4sZTkR5pWH\n" +
                    "78uhcfk2ZYivP4cZKYheO3zUCOMCPsNN1F6pJMzEHMeMoUXhpuGn1m3mBiwBIac0\n" +
                    "1+L33eU6L2QfwQ1DMOvSwkuRNDoXcuYihye4eMrdbg/2EbzRDONISDehlTUhBK4Q\n" +
                    "PTlmVk51ZOF7/K+6B584wtfPaLxm10P49cQZ0V+k/uAfbncnafEDNFxw7QnjasuU\n" +
                    "1A+61yMmoW2OrDAswJDjfN1zlQkIk998XC0+u+g=\n" +
            "-----END CERTIFICATE-----\n";

}
