/*
 * Identity kinds; AppIdentityInfo has one field named after each constant.
 */
package net.obnevex.protos.identities.infra.model;

public enum AppIdentityType {
    PERSON,
    ORGANIZATION
}
