package com.amazonaws.services.s3;

import com.amazonaws.auth.AWSCredentialsProvider;
import com.amazonaws.regions.Region;

import standin.StandInServer;

/**
 * Stand-in for the AWS SDK's AmazonS3Client (aws-android-sdk-s3 is not served). It holds the
 * credentials provider, region and endpoint that the stand-in TransferUtility uploads with. The
 * endpoint is the bucket's address; it starts as the local stand-in server (standin.StandInServer,
 * port from its setting), never an outside host.
 */
public class AmazonS3Client {
    private final AWSCredentialsProvider credentialsProvider;
    private Region region;
    private String endpoint = StandInServer.baseUrl();

    public AmazonS3Client(AWSCredentialsProvider credentialsProvider) {
        this.credentialsProvider = credentialsProvider;
    }

    public AmazonS3Client(AWSCredentialsProvider credentialsProvider, Region region) {
        this.credentialsProvider = credentialsProvider;
        this.region = region;
    }

    public AWSCredentialsProvider getCredentialsProvider() {
        return credentialsProvider;
    }

    public Region getRegion() {
        return region;
    }

    public void setRegion(Region region) {
        this.region = region;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public void setEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }
}
