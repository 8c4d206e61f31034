#version 150

uniform sampler2D DiffuseSampler;
uniform float Strength;
uniform float Age;
uniform float Motion;

in vec2 texCoord;
out vec4 fragColor;

// Pushes the picture outward from the temples as a ring that travels with the pulse's age.
void main() {
    vec2 centred = texCoord - 0.5;
    float ring = sin(length(centred) * 24.0 - Age * 0.9);
    vec2 offset = centred * ring * Strength * Motion * 0.012;
    vec4 colour = texture(DiffuseSampler, texCoord + offset);
    float edge = smoothstep(0.25, 0.75, length(centred) * 1.4);
    fragColor = vec4(mix(colour.rgb, colour.rgb * vec3(0.75, 0.85, 0.95), edge * Strength), 1.0);
}
