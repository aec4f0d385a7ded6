/*
 * Declares an empty final class in this package, with no fields or methods.
 */
package com.zk.balddeliveryclient.activity.message.publish;

public final class PublishPandianActivity$$ExternalSyntheticBackport0 {
}
