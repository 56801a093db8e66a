package dev.priberia.kuva.core

/**
 * Made by the caller around its platform preview view: a PreviewView on Android.
 */
class PreviewHost(val native: Any)
