/*
 * Declares NetKey as an empty class that currently holds no members.
 */
package com.velnolix.common.key

class NetKey {
}
