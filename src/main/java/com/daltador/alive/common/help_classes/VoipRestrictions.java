package com.daltador.alive.common.help_classes;

public class VoipRestrictions {
}
