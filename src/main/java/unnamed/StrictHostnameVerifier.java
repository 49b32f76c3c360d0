package unnamed;

import java.security.cert.CertificateParsingException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSession;

public final class StrictHostnameVerifier implements HostnameVerifier {

    public static final StrictHostnameVerifier INSTANCE = new StrictHostnameVerifier();

    /**
     * Returns the IP address names followed by the DNS names of the certificate.
     */
    public static List<String> getAllSubjectAltNames(X509Certificate certificate) {
        List<String> ipAddrNames = getSubjectAltNames(certificate, ALT_IPA_NAME);
        List<String> dnsNames = getSubjectAltNames(certificate, ALT_DNS_NAME);
        List<String> names = new ArrayList<String>(dnsNames.size() + ipAddrNames.size());
        names.addAll(ipAddrNames);
        names.addAll(dnsNames);
        return names;
    }

    @Override
    public boolean verify(String host, SSLSession session) {
        try {
            return verify(host, (X509Certificate) session.getPeerCertificates()[0]);
        } catch (SSLException e) {
            return false;
        }
    }

    /**
     * Returns true if the host matches one of the certificate's subject alternative names.
     */
    public boolean verify(String host, X509Certificate certificate) {

        // If host is an IP address, check only IP-type SubjAlt, otherwise check only DNS-type SubjAlt
        if (okhttp3.internal.Util.verifyAsIpAddress(host)) {
            List<String> subjAlts = getSubjectAltNames(certificate, ALT_IPA_NAME);
            int i = 0;
            for (int size = subjAlts.size(); i < size; ++i) {
                if (host.equalsIgnoreCase(subjAlts.get(i))) {
                    return true;
                }
            }
            return false;
        } else {
            String hostname = host.toLowerCase(Locale.US);

            for (String altName : getSubjectAltNames(certificate, ALT_DNS_NAME)) {
                if (verifyHostname(hostname, altName)) {
                    return true;
                }
            }
        }

        return false;
    }

    private static final int ALT_DNS_NAME = 2;
    private static final int ALT_IPA_NAME = 7;

    /**
     * Extracts the subject alternative names with {@code type} from {@code certificate}.
     */
    public static List<String> getSubjectAltNames(X509Certificate certificate, int type) {
        List<String> result = new ArrayList<String>();
        try {
            Collection<?> subjectAltNames = certificate.getSubjectAlternativeNames();
            if (subjectAltNames == null) {
                return Collections.emptyList();
            }
            for (Object o : subjectAltNames) {
                List<?> entry = (List<?>)o;
                if (entry == null || entry.size() < 2) {
                    continue;
                }
                Integer altNameType = (Integer)entry.get(0);
                if (altNameType == null) {
                    continue;
                }
                if (altNameType == type) {
                    String altName = (String)entry.get(1);
                    if (altName != null) {
                        result.add(altName);
                    }
                }
            }
            return result;
        } catch (CertificateParsingException e) {
            return Collections.emptyList();
        }
    }

    private static boolean verifyHostname(String hostname, String pattern) {
        // Basic sanity checks
        if ((hostname == null) || (hostname.length() == 0) ||
                (hostname.startsWith(".")) || (hostname.endsWith(".."))) {
            // Invalid domain name
            return false;
        }
        if ((pattern == null) || (pattern.length() == 0) ||
                (pattern.startsWith(".")) || (pattern.endsWith(".."))) {
            // Invalid pattern/domain name
            return false;
        }

        // 让主机名以点结尾
        hostname = hostname.toLowerCase(Locale.US);
        if (!hostname.endsWith(".")) {
            hostname += ".";
        }
        // 我们还希望通配符模式以点结尾，以便进行匹配
        if (!pattern.endsWith(".")) {
            pattern += ".";
        }
        pattern = pattern.toLowerCase(Locale.US);

        // Without a wildcard the pattern is compared literally
        if (!pattern.contains("*")) {
            return hostname.equals(pattern);
        }

        // 基本通配符验证
        if (!pattern.startsWith("*.") ||
            (pattern.indexOf('*', 1) != -1) ||
            (hostname.length() < pattern.length()) ||  // "*.c.d." doesn't match "a.b.c.d."
            ("*.".equals(pattern))) {
            // Wildcard pattern is malformed
            return false;
        }

        pattern = pattern.substring(1);  // Remove wildcard
        if (!hostname.endsWith(pattern)) {
            // Hostname does not match pattern
            return false;
        }

        // The wildcard may only stand for a single label, so the part before the suffix must not contain a dot
        int hostnameLength = hostname.length();
        if (hostnameLength > pattern.length()) {
            int lengthDiff = pattern.length();
            int wildcardEndIndex = hostname.lastIndexOf('.', hostnameLength - lengthDiff - 1);  // -1 skips the dot that starts the suffix
            return wildcardEndIndex == -1;
        }
        return true;
    }
}
