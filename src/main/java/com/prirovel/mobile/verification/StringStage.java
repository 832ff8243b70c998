/*
 * ConnectionException subtype carrying one String value set at construction.
 */
package com.prirovel.mobile.verification;

final class StringStage extends ConnectionException
{
    String value;

    StringStage(String value)
    {
        this.value = value;
    }
}
