/*
 * ConnectionException subtype that carries no data and takes no arguments.
 */
package com.prirovel.mobile.verification;

final class EmptyStage extends ConnectionException
{
    EmptyStage()
    {
    }
}
