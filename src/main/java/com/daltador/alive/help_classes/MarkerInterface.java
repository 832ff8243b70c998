package com.daltador.alive.help_classes;

public interface MarkerInterface {
}
