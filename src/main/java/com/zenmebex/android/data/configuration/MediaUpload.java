/*
 * Describes where media uploads go: a service name and, in the nested S3Configuration, a bucket,
 * an endpoint and S3Credentials holding a region and an access key pair. Callers reach the
 * credentials through getS3Configuration().getCredentials(). Either level may be null when its
 * value was never set, because the fields start out null.
 */
package com.zenmebex.android.data.configuration;

public class MediaUpload {
    String service;
    S3Configuration s3;

    public String getService() {
        return service;
    }

    public S3Configuration getS3Configuration(){
        return s3;
    }

    public static class S3Configuration {
        S3Credentials credentials;
        String bucket;
        String endpoint;

        public S3Credentials getCredentials(){
            return credentials;
        }

        public String getBucket() {
            return bucket;
        }

        /**
         * The S3 service's address, e.g. "https://s3.eu-central-1.amazonaws.com".
         */
        public String getEndpoint() {
            return endpoint;
        }
    }

    public static class S3Credentials {
        String region;
        String access_key_id;
        String secret_access_key;

        public String getRegion() {
            return region;
        }
        public String getAccessKeyId(){
            return access_key_id;
        }

        public String getSecretAccessKey() {
            return secret_access_key;
        }
    }
}
