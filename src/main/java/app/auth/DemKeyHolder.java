/*
 * Selects key material for a data-encapsulation step from a KeyData's type URL. Each of the three
 * accepted type URLs has its own branch, which parses the serialized key format, stores the parsed
 * key in its own field and sets keySize. The key fields of the other branches stay null. Any other
 * type URL, or a format that fails to parse, ends in a GeneralSecurityException.
 */
package app.auth;

import com.google.android.gms.internal.firebase_auth_api.zzaai;

import java.security.GeneralSecurityException;

public final class DemKeyHolder {
    public AesGcmKey aesGcmKey;
    public AesCtrKey aesCtrKey;
    public AesCtrHmacKey hmacCtrKey;
    /**
     * Set only in the AES-CTR-HMAC branch; it stays 0 otherwise.
     */
    public int aesKeySize;

    public final int keySize;
    public final String keyType;

    public DemKeyHolder(KeyData keyData) throws GeneralSecurityException {
        keyType = keyData.getTypeUrl();
        if (keyType.equals(KeyTypeUrls.AES_GCM_TYPE_URL)) {
            AesGcmKeyFormat format;
            try {
                format = AesGcmKeyFormat.parseFrom(
                        keyData.getValue(), ExtensionRegistry.getInstance());
            } catch (zzaai e) {
                // The parse error is wrapped as the cause, so callers handle a single
                // GeneralSecurityException type.
                throw new GeneralSecurityException("invalid KeyFormat protobuf, expected AesGcmKeyFormat", e);
            }
            aesGcmKey = (AesGcmKey) KeyParser.parseKey(keyData);
            keySize = format.getKeySize();
        } else if (keyType.equals(KeyTypeUrls.AES_CTR_HMAC_TYPE_URL)) {
            AesCtrHmacAeadKeyFormat format;
            try {
                format = AesCtrHmacAeadKeyFormat.parseFrom(
                        keyData.getValue(), ExtensionRegistry.getInstance());
            } catch (zzaai e) {
                throw new GeneralSecurityException("invalid KeyFormat protobuf, expected AesCtrHmacAeadKeyFormat", e);
            }
            aesCtrKey = (AesCtrKey) KeyParser.parseKey(keyData);
            aesKeySize = format.getAesCtrKeyFormat().getKeySize();
            int hmacKeySize = format.getHmacKeyFormat().getKeySize();
            // The combined size is the AES part plus the HMAC part, e.g. 16 + 32 = 48, while
            // aesKeySize keeps the AES part on its own.
            keySize = aesKeySize + hmacKeySize;
        } else if (keyType.equals(AesSivKeyRegistry.TYPE_URL)) {
            ParsedMessage format;
            try {
                format = ParsedMessage.parseFrom(
                        keyData.getValue(), ExtensionRegistry.getInstance());
            } catch (zzaai e) {
                throw new GeneralSecurityException("invalid KeyFormat protobuf, expected AesCtrHmacAeadKeyFormat", e);
            }
            hmacCtrKey = (AesCtrHmacKey) KeyParser.parseKey(keyData);
            keySize = format.getFlags();
        } else {
            throw new GeneralSecurityException("unsupported AEAD DEM key type: " + keyType);
        }
    }
}
